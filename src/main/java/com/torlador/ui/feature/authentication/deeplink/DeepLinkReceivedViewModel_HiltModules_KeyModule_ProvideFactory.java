/*
 * Exposes KeyModule.provide as a stateless Dagger factory of strings, handed out as one shared
 * instance.
 */
package com.torlador.ui.feature.authentication.deeplink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkReceivedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeepLinkReceivedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide returns null, so callers always get a
    // non-null key.
    return Preconditions.checkNotNullFromProvides(DeepLinkReceivedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the shared instance on the first create call, and JVM class initialization keeps that
   * step thread-safe.
   */
  private static final class InstanceHolder {
    private static final DeepLinkReceivedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeepLinkReceivedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
