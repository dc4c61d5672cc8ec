/*
 * Registers ArticleDetailViewModel with Hilt in two parts. BindsModule puts the ViewModel into a
 * map keyed by its class name, and KeyModule adds that same name to a set of keys.
 */
package com.torlador.ui.feature.article;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleDetailViewModel_HiltModules {
  private ArticleDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.article.ArticleDetailViewModel")
    public abstract ViewModel binds(ArticleDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.article.ArticleDetailViewModel";
    }
  }
}
