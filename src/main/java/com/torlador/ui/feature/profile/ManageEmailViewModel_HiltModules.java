/*
 * Registers ManageEmailViewModel with Hilt under its full class name. BindsModule puts the view
 * model into the ViewModel map, and KeyModule adds the same name to a set of keys.
 */
package com.torlador.ui.feature.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManageEmailViewModel_HiltModules {
  private ManageEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.profile.ManageEmailViewModel")
    public abstract ViewModel binds(ManageEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds exactly, so that the set entry and the map entry line
      // up.
      return "com.torlador.ui.feature.profile.ManageEmailViewModel";
    }
  }
}
