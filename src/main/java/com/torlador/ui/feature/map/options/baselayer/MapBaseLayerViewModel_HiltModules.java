/*
 * Registers MapBaseLayerViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * KeyModule adds the class's qualified name to a set of string keys. BindsModule puts the view
 * model into a map under that same string, so both literals must stay identical.
 */
package com.torlador.ui.feature.map.options.baselayer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapBaseLayerViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private MapBaseLayerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on BindsModule.binds, or the key set and the map disagree.
      return "com.torlador.ui.feature.map.options.baselayer.MapBaseLayerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.map.options.baselayer.MapBaseLayerViewModel")
    public abstract ViewModel binds(MapBaseLayerViewModel vm);
  }
}
