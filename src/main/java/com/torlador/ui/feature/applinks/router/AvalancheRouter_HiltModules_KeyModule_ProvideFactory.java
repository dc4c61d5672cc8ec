/*
 * Supplies the AvalancheRouter key string to Dagger as a Factory. It delegates to
 * KeyModule.provide and rejects a null result.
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
public final class AvalancheRouter_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AvalancheRouter_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is returned. The holder class creates it
    // on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AvalancheRouter_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AvalancheRouter_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvalancheRouter_HiltModules_KeyModule_ProvideFactory();
  }
}
