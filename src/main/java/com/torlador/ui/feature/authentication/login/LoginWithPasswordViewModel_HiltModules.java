/*
 * Registers LoginWithPasswordViewModel with Hilt in two halves. BindsModule puts the view model
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name
 * to a String set.
 */
package com.torlador.ui.feature.authentication.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginWithPasswordViewModel_HiltModules {
  private LoginWithPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.authentication.login.LoginWithPasswordViewModel")
    public abstract ViewModel binds(LoginWithPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds, so the set entry and the map key name the same
      // view model.
      return "com.torlador.ui.feature.authentication.login.LoginWithPasswordViewModel";
    }
  }
}
