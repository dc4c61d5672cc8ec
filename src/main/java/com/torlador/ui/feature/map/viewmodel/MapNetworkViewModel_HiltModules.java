/*
 * Registers MapNetworkViewModel with Hilt's ViewModel lookup through two Dagger modules. KeyModule
 * adds the class's qualified name to a string set. BindsModule maps the same string to the view
 * model, so both literals must stay in step.
 */
package com.torlador.ui.feature.map.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapNetworkViewModel_HiltModules {
  /**
   * The outer class only groups the modules and is never instantiated.
   */
  private MapNetworkViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on BindsModule.binds, or the key set and the map disagree.
      return "com.torlador.ui.feature.map.viewmodel.MapNetworkViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.map.viewmodel.MapNetworkViewModel")
    public abstract ViewModel binds(MapNetworkViewModel vm);
  }
}
