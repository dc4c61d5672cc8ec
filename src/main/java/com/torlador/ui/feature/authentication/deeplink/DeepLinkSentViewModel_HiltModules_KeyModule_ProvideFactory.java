/*
 * Turns KeyModule.provide into a stateless Dagger factory of strings, shared as a single instance.
 */
package com.torlador.ui.feature.authentication.deeplink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkSentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeepLinkSentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared factory, since there is no per-call state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null, so the set never receives a null
    // key.
    return Preconditions.checkNotNullFromProvides(DeepLinkSentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created lazily on the first create call, and thread-safe through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final DeepLinkSentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeepLinkSentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
