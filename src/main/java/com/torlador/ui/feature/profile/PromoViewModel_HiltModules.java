/*
 * Registers PromoViewModel with Hilt under its full class name. BindsModule maps that name to the
 * view model, and KeyModule adds the same name to a set of keys.
 */
package com.torlador.ui.feature.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromoViewModel_HiltModules {
  private PromoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.profile.PromoViewModel")
    public abstract ViewModel binds(PromoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, so that the key set and the map match.
      return "com.torlador.ui.feature.profile.PromoViewModel";
    }
  }
}
