/*
 * Registers SubmitFeedbackViewModel for Hilt through two Dagger modules. BindsModule maps the
 * class's fully qualified name to the injected ViewModel, and KeyModule adds the same name to a
 * String set.
 */
package com.torlador.ui.feature.feedback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubmitFeedbackViewModel_HiltModules {
  private SubmitFeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.feedback.SubmitFeedbackViewModel")
    public abstract ViewModel binds(SubmitFeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey text on binds exactly, so the set entry and the map entry name the
      // same view model.
      return "com.torlador.ui.feature.feedback.SubmitFeedbackViewModel";
    }
  }
}
