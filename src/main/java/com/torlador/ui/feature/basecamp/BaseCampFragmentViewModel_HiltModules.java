/*
 * Registers BaseCampFragmentViewModel with Dagger as a ViewModel map entry and as a string in a
 * set, each keyed by its fully qualified class name.
 */
package com.torlador.ui.feature.basecamp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseCampFragmentViewModel_HiltModules {
  /**
   * Holds only the nested modules, never instantiated.
   */
  private BaseCampFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger maps this key to the view model without running the abstract method. The key matches
     * the string KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.basecamp.BaseCampFragmentViewModel")
    public abstract ViewModel binds(BaseCampFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger adds the name to the Set<String> without a KeyModule instance.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.basecamp.BaseCampFragmentViewModel";
    }
  }
}
