/*
 * Registers MyBaseCampViewModel with Dagger as a ViewModel map entry and as a string in a set,
 * both keyed by its fully qualified class name.
 */
package com.torlador.ui.feature.basecamp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyBaseCampViewModel_HiltModules {
  /**
   * Holder for the nested modules, never instantiated.
   */
  private MyBaseCampViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger binds the view model into the map under this key without calling the method. The key
     * must match KeyModule's string.
     */
    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.basecamp.MyBaseCampViewModel")
    public abstract ViewModel binds(MyBaseCampViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger adds the name to the Set<String> without an instance.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.basecamp.MyBaseCampViewModel";
    }
  }
}
