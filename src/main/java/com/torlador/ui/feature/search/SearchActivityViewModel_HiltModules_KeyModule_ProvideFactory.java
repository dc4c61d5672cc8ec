/*
 * Exposes KeyModule.provide() as a Factory<String>. Both get() and the static provide() return the
 * view-model key after Preconditions.checkNotNullFromProvides has checked it for null. create()
 * hands back one shared instance, which the JVM builds the first time the holder class loads.
 */
package com.torlador.ui.feature.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
