/*
 * Registers SearchIndexViewModel with Hilt. KeyModule adds its fully qualified class name to a
 * string set, and BindsModule maps that same name to the view model in a ViewModel map.
 */
package com.torlador.ui.feature.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchIndexViewModel_HiltModules {
  private SearchIndexViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey value in BindsModule character for character, so that the key
      // and the map entry pair up.
      return "com.torlador.ui.feature.search.SearchIndexViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.search.SearchIndexViewModel")
    public abstract ViewModel binds(SearchIndexViewModel vm);
  }
}
