/*
 * Registers LoginEnterEmailViewModel with Hilt. BindsModule places it into a ViewModel map under
 * its class name, and KeyModule contributes that class name to a set of keys.
 */
package com.torlador.ui.feature.authentication;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginEnterEmailViewModel_HiltModules {
  private LoginEnterEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.authentication.LoginEnterEmailViewModel")
    public abstract ViewModel binds(LoginEnterEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.authentication.LoginEnterEmailViewModel";
    }
  }
}
