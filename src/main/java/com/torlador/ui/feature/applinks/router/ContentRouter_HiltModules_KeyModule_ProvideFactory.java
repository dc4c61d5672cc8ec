/*
 * Supplies the ContentRouter key string to Dagger as a Factory. It delegates to KeyModule.provide
 * and fails on a null result.
 */
package com.torlador.ui.feature.applinks.router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentRouter_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentRouter_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so every caller shares one instance. The holder class creates it
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContentRouter_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContentRouter_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentRouter_HiltModules_KeyModule_ProvideFactory();
  }
}
