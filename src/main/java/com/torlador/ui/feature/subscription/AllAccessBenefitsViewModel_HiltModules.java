/*
 * Registers AllAccessBenefitsViewModel with Hilt. KeyModule adds the fully qualified class name to
 * a set of strings, and BindsModule binds the view model into a ViewModel map under that same
 * string key.
 */
package com.torlador.ui.feature.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllAccessBenefitsViewModel_HiltModules {
  private AllAccessBenefitsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey value in BindsModule exactly, so that the set entry and the map
      // entry refer to the same class.
      return "com.torlador.ui.feature.subscription.AllAccessBenefitsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.subscription.AllAccessBenefitsViewModel")
    public abstract ViewModel binds(AllAccessBenefitsViewModel vm);
  }
}
