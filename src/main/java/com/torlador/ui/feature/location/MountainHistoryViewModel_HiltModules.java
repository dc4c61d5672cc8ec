/*
 * Registers MountainHistoryViewModel through two Dagger modules. BindsModule adds the instance to
 * a multibound map of ViewModel, keyed by the fully qualified class name. KeyModule adds that same
 * name string to a multibound set of strings.
 */
package com.torlador.ui.feature.location;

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
    @StringKey("com.torlador.ui.feature.location.MountainHistoryViewModel")
    public abstract ViewModel binds(MountainHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.location.MountainHistoryViewModel";
    }
  }
}
