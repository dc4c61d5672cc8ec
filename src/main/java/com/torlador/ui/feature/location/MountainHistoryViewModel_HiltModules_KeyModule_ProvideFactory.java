/*
 * Supplies KeyModule's class-name string as a Dagger Factory. create() returns one shared
 * instance, which the InstanceHolder idiom builds lazily. get() and the static provide() both call
 * KeyModule.provide(), and checkNotNullFromProvides fails with a NullPointerException if the
 * result is null.
 */
package com.torlador.ui.feature.location;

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
    return Preconditions.checkNotNullFromProvides(MountainHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MountainHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MountainHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
