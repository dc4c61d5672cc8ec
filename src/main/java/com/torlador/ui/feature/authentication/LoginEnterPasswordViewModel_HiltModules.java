/*
 * Registers LoginEnterPasswordViewModel with Hilt. BindsModule maps its class name to the
 * ViewModel, and KeyModule adds the same name to a string set.
 */
package com.torlador.ui.feature.authentication;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginEnterPasswordViewModel_HiltModules {
  private LoginEnterPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.authentication.LoginEnterPasswordViewModel")
    public abstract ViewModel binds(LoginEnterPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.authentication.LoginEnterPasswordViewModel";
    }
  }
}
