/*
 * Registers SearchActivityViewModel with Hilt through two modules. KeyModule adds the class name
 * to a set of strings, and BindsModule enters the view model into a ViewModel map under that same
 * name.
 */
package com.torlador.ui.feature.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchActivityViewModel_HiltModules {
  private SearchActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the @StringKey below exactly, or the set entry and the map entry
      // will not refer to the same view model.
      return "com.torlador.ui.feature.search.SearchActivityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.search.SearchActivityViewModel")
    public abstract ViewModel binds(SearchActivityViewModel vm);
  }
}
