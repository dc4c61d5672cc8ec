/*
 * Wraps KeyModule.provide() as a Factory<String>. get() and the static provide() both return the
 * SearchIndexViewModel key, checked by Preconditions.checkNotNullFromProvides. create() returns a
 * single instance that the holder class builds lazily on first use.
 */
package com.torlador.ui.feature.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchIndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchIndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchIndexViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchIndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchIndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
