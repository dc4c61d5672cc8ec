/*
 * Registers AllAccessViewModel with Hilt. KeyModule places its class name in a string set, and
 * BindsModule maps that same name to the view model in a ViewModel map.
 */
package com.torlador.ui.feature.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllAccessViewModel_HiltModules {
  private AllAccessViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this identical to the @StringKey in BindsModule, or the key will not match its map
      // entry.
      return "com.torlador.ui.feature.subscription.AllAccessViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.subscription.AllAccessViewModel")
    public abstract ViewModel binds(AllAccessViewModel vm);
  }
}
