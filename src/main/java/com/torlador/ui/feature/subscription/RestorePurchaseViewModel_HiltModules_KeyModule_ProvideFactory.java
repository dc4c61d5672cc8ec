/*
 * Supplies the RestorePurchaseViewModel key string to Dagger through one shared factory whose
 * get() delegates to KeyModule.provide() and throws if that returns null.
 */
package com.torlador.ui.feature.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestorePurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RestorePurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RestorePurchaseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first create() call, and JVM class initialisation hands
   * every caller that same instance.
   */
  private static final class InstanceHolder {
    private static final RestorePurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestorePurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
