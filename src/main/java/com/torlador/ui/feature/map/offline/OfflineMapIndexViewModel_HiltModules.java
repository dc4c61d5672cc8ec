/*
 * Registers OfflineMapIndexViewModel through two Dagger modules. BindsModule binds the instance
 * into a multibound map of ViewModel keyed by its fully qualified class name. KeyModule adds the
 * same name to a multibound set of strings, giving matching entries in the map and the set.
 */
package com.torlador.ui.feature.map.offline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OfflineMapIndexViewModel_HiltModules {
  private OfflineMapIndexViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.map.offline.OfflineMapIndexViewModel")
    public abstract ViewModel binds(OfflineMapIndexViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.map.offline.OfflineMapIndexViewModel";
    }
  }
}
