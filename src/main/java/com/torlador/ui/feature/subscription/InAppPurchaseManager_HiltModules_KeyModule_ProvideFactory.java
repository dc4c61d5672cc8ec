/*
 * Supplies the KeyModule class-name string to the graph; create() always returns the one shared
 * factory, which the holder class builds only when it is first used.
 */
package com.torlador.ui.feature.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InAppPurchaseManager_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InAppPurchaseManager_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning if the module method gives null, so null never enters the set.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseManager_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InAppPurchaseManager_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppPurchaseManager_HiltModules_KeyModule_ProvideFactory();
  }
}
