/*
 * Supplies the MapRouter key string to Dagger as a Factory. It delegates to KeyModule.provide and
 * rejects a null result.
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
public final class MapRouter_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapRouter_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so every caller shares one instance. The holder class creates it
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapRouter_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MapRouter_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapRouter_HiltModules_KeyModule_ProvideFactory();
  }
}
