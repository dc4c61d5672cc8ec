/*
 * Registers DeepLinkSentViewModel with Dagger as a ViewModel map entry and as a string in a set,
 * both keyed by its fully qualified class name.
 */
package com.torlador.ui.feature.authentication.deeplink;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeepLinkSentViewModel_HiltModules {
  /**
   * Holder for the nested modules only, never instantiated.
   */
  private DeepLinkSentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.authentication.deeplink.DeepLinkSentViewModel")
    public abstract ViewModel binds(DeepLinkSentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to a Set<String> binding through a static call.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.authentication.deeplink.DeepLinkSentViewModel";
    }
  }
}
