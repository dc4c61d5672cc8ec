/*
 * Registers MountainHistoryViewModel with Hilt. BindsModule puts it into a ViewModel map under its
 * fully qualified class name, and KeyModule contributes that same name to a String set.
 */
package com.torlador.ui.feature.mountain;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MountainHistoryViewModel_HiltModules {
  private MountainHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.mountain.MountainHistoryViewModel")
    public abstract ViewModel binds(MountainHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the StringKey on binds, so the set entry and the map key name the same view
      // model.
      return "com.torlador.ui.feature.mountain.MountainHistoryViewModel";
    }
  }
}
