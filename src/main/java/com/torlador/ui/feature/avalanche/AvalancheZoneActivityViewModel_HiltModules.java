/*
 * Registers AvalancheZoneActivityViewModel with Dagger under its fully qualified class name, as a
 * ViewModel map entry and as a string in a set.
 */
package com.torlador.ui.feature.avalanche;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvalancheZoneActivityViewModel_HiltModules {
  /**
   * Holder for the nested modules only, never instantiated.
   */
  private AvalancheZoneActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.avalanche.AvalancheZoneActivityViewModel")
    public abstract ViewModel binds(AvalancheZoneActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.avalanche.AvalancheZoneActivityViewModel";
    }
  }
}
