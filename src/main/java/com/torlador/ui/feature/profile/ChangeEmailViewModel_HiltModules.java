/*
 * Registers ChangeEmailViewModel with Hilt under the string key of its full class name.
 * BindsModule puts the view model into a map of ViewModel bindings, and KeyModule adds that same
 * string to a set of keys.
 */
package com.torlador.ui.feature.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangeEmailViewModel_HiltModules {
  private ChangeEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.profile.ChangeEmailViewModel")
    public abstract ViewModel binds(ChangeEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds above character for character, or the key set and the
      // map will name different entries.
      return "com.torlador.ui.feature.profile.ChangeEmailViewModel";
    }
  }
}
