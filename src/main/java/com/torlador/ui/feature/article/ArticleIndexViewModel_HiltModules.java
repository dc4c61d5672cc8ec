/*
 * Registers ArticleIndexViewModel with Hilt. BindsModule puts it into a ViewModel map under its
 * fully qualified class name, and KeyModule contributes that name to a string set.
 */
package com.torlador.ui.feature.article;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleIndexViewModel_HiltModules {
  private ArticleIndexViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torlador.ui.feature.article.ArticleIndexViewModel")
    public abstract ViewModel binds(ArticleIndexViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torlador.ui.feature.article.ArticleIndexViewModel";
    }
  }
}
