/*
 * Registers TrialViewModel for Hilt's view model lookup. One module maps the class-name key to the
 * view model binding, and the other adds the same key to the set of known keys.
 */
package com.torlador.ui.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Both nested modules must use the same class-name string so the binding and its key match.
 */
public final class TrialViewModel_HiltModules {
  /**
   * A holder for the nested modules only; it is never instantiated.
   */
  private TrialViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.viewModel.TrialViewModel")
    public abstract ViewModel binds(TrialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.viewModel.TrialViewModel";
    }
  }
}
