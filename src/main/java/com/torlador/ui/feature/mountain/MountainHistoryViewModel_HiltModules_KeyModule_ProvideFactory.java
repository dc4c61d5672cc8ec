/*
 * Wraps MountainHistoryViewModel's KeyModule.provide() as a stateless Factory<String>. create()
 * returns one shared instance, and get() delegates to provide().
 */
package com.torlador.ui.feature.mountain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MountainHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MountainHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(MountainHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on first use, which makes the shared instance lazy.
   */
  private static final class InstanceHolder {
    private static final MountainHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MountainHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
