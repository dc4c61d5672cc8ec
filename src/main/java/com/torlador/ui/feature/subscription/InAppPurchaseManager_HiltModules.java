/*
 * Registers InAppPurchaseManager under its fully qualified class name in two Dagger multibindings:
 * BindsModule puts it into a String-keyed ViewModel map, and KeyModule adds the same name to a
 * String set.
 */
package com.torlador.ui.feature.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InAppPurchaseManager_HiltModules {
  private InAppPurchaseManager_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.subscription.InAppPurchaseManager")
    public abstract ViewModel binds(InAppPurchaseManager vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the map key in BindsModule, so both multibindings name one class.
      return "com.torlador.ui.feature.subscription.InAppPurchaseManager";
    }
  }
}
