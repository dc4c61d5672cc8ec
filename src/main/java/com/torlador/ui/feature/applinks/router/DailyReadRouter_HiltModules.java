/*
 * Registers DailyReadRouter with Hilt as a ViewModel through two Dagger modules that share one
 * string key.
 */
package com.torlador.ui.feature.applinks.router;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DailyReadRouter_HiltModules {
  private DailyReadRouter_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.applinks.router.DailyReadRouter";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.applinks.router.DailyReadRouter")
    public abstract ViewModel binds(DailyReadRouter vm);
  }
}
