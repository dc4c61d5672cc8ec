/*
 * Registers DeepLinkReceivedViewModel with Dagger under its fully qualified class name. It is
 * added once as a ViewModel map entry and once as a string in a set.
 */
package com.torlador.ui.feature.authentication.deeplink;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeepLinkReceivedViewModel_HiltModules {
  /**
   * Only a holder for the two nested modules, so it is never instantiated.
   */
  private DeepLinkReceivedViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string that KeyModule adds to the set. Changing one without the
     * other puts them out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedViewModel")
    public abstract ViewModel binds(DeepLinkReceivedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedViewModel";
    }
  }
}
