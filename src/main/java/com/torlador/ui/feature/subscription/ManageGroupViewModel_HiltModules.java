/*
 * Registers ManageGroupViewModel with Hilt. KeyModule contributes its fully qualified name to a
 * string set, and BindsModule places the view model in a ViewModel map under the same name.
 */
package com.torlador.ui.feature.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManageGroupViewModel_HiltModules {
  private ManageGroupViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay equal to the @StringKey value in BindsModule so that the key locates its
      // map entry.
      return "com.torlador.ui.feature.subscription.ManageGroupViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.subscription.ManageGroupViewModel")
    public abstract ViewModel binds(ManageGroupViewModel vm);
  }
}
