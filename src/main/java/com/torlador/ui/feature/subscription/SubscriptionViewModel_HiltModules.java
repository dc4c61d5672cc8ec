/*
 * Registers SubscriptionViewModel for Hilt's view-model lookup: BindsModule binds the instance
 * into a Map<String, ViewModel> keyed by its class name, and KeyModule contributes that same name
 * to a Set<String>.
 */
package com.torlador.ui.feature.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.subscription.SubscriptionViewModel")
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey above so the set entry and the map key line up.
      return "com.torlador.ui.feature.subscription.SubscriptionViewModel";
    }
  }
}
