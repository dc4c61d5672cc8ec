/*
 * Registers AuthCodeViewModel with the dependency graph. BindsModule puts it into a ViewModel map
 * under its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.torlador.ui.feature.authentication.code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthCodeViewModel_HiltModules {
  private AuthCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.authentication.code.AuthCodeViewModel")
    public abstract ViewModel binds(AuthCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the StringKey on BindsModule.binds, so the set entry names the
      // map key.
      return "com.torlador.ui.feature.authentication.code.AuthCodeViewModel";
    }
  }
}
