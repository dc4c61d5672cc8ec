/*
 * Registers CreateAccountEmailViewModel with the dependency graph. BindsModule puts it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule contributes that same name
 * to a string set.
 */
package com.torlador.ui.feature.authentication.createaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateAccountEmailViewModel_HiltModules {
  private CreateAccountEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.torlador.ui.feature.authentication.createaccount.CreateAccountEmailViewModel")
    @Binds
    public abstract ViewModel binds(CreateAccountEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the StringKey on BindsModule.binds, so the set entry names the
      // map key under which the view model is bound.
      return "com.torlador.ui.feature.authentication.createaccount.CreateAccountEmailViewModel";
    }
  }
}
