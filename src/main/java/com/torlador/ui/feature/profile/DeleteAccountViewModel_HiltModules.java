/*
 * Registers DeleteAccountViewModel with Hilt under its full class name. BindsModule adds the view
 * model to the map of ViewModel bindings, and KeyModule adds that same name to a set of keys.
 */
package com.torlador.ui.feature.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeleteAccountViewModel_HiltModules {
  private DeleteAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.profile.DeleteAccountViewModel")
    public abstract ViewModel binds(DeleteAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, or the key set and the map will refer to
      // different names.
      return "com.torlador.ui.feature.profile.DeleteAccountViewModel";
    }
  }
}
