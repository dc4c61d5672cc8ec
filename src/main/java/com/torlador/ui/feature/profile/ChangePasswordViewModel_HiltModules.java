/*
 * Registers ChangePasswordViewModel with Hilt under its full class name. BindsModule maps that
 * string to the view model in the ViewModel map, and KeyModule contributes the same string to a
 * set of keys.
 */
package com.torlador.ui.feature.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.profile.ChangePasswordViewModel")
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on binds exactly, so that the set entry names the map entry.
      return "com.torlador.ui.feature.profile.ChangePasswordViewModel";
    }
  }
}
