/*
 * Exposes KeyModule.provide as a Dagger Factory<String>. create hands back one shared instance,
 * and get and provide both return the ArticleIndexViewModel key.
 */
package com.torlador.ui.feature.article;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleIndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticleIndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides makes a null return from the module method fail at once instead of
    // entering the key set.
    return Preconditions.checkNotNullFromProvides(ArticleIndexViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only when create is first called, so the singleton is built lazily.
   */
  private static final class InstanceHolder {
    private static final ArticleIndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleIndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
