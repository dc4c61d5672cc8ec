/*
 * Registers SettingsViewModel with Hilt. KeyModule contributes its class name to a string set, and
 * BindsModule places the view model in a ViewModel map under the identical name.
 */
package com.torlador.ui.feature.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value and the @StringKey in BindsModule must stay identical for the key to find its
      // map entry.
      return "com.torlador.ui.feature.settings.SettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }
}
