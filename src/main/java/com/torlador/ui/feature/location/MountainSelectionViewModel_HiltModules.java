/*
 * Registers MountainSelectionViewModel for Dagger multibinding. BindsModule puts the instance into
 * a map of ViewModel under its fully qualified class name. KeyModule contributes that identical
 * name to a set of strings, so the map key and the set entry name the same class.
 */
package com.torlador.ui.feature.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MountainSelectionViewModel_HiltModules {
  private MountainSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.location.MountainSelectionViewModel")
    public abstract ViewModel binds(MountainSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.location.MountainSelectionViewModel";
    }
  }
}
