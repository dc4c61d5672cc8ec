/*
 * Supplies the LocationRouter key string to Dagger as a Factory. It delegates to KeyModule.provide
 * and rejects a null result.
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
public final class LocationRouter_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationRouter_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is returned. The holder class creates it
    // on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocationRouter_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocationRouter_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationRouter_HiltModules_KeyModule_ProvideFactory();
  }
}
