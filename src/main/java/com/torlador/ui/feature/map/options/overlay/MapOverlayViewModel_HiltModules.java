/*
 * Registers MapOverlayViewModel with Hilt's ViewModel lookup through two Dagger modules. KeyModule
 * contributes the class's qualified name to a string set. BindsModule maps that same string to the
 * view model instance, so the two literals must stay identical.
 */
package com.torlador.ui.feature.map.options.overlay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapOverlayViewModel_HiltModules {
  /**
   * The outer class only groups the modules and is never instantiated.
   */
  private MapOverlayViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on BindsModule.binds, or the key set and the map disagree.
      return "com.torlador.ui.feature.map.options.overlay.MapOverlayViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.map.options.overlay.MapOverlayViewModel")
    public abstract ViewModel binds(MapOverlayViewModel vm);
  }
}
