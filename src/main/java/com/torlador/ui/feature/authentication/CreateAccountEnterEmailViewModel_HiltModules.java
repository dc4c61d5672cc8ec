/*
 * Registers CreateAccountEnterEmailViewModel with Hilt. BindsModule adds the ViewModel to a
 * string-keyed ViewModel map, and KeyModule adds the same class-name string to a set of keys.
 */
package com.torlador.ui.feature.authentication;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateAccountEnterEmailViewModel_HiltModules {
  private CreateAccountEnterEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.authentication.CreateAccountEnterEmailViewModel")
    public abstract ViewModel binds(CreateAccountEnterEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.authentication.CreateAccountEnterEmailViewModel";
    }
  }
}
