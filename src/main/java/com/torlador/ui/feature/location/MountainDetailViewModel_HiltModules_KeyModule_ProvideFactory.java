/*
 * Presents KeyModule.provide() as a Dagger Factory<String>. create() hands back a single stateless
 * instance, and provide() wraps the module call in checkNotNullFromProvides, which throws on a
 * null key.
 */
package com.torlador.ui.feature.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MountainDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MountainDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MountainDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder on the first create() call, so INSTANCE is built exactly once and
   * thread-safely without locks.
   */
  private static final class InstanceHolder {
    private static final MountainDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MountainDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
