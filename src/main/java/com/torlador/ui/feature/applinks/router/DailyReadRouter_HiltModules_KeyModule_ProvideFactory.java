/*
 * Supplies the DailyReadRouter key string to Dagger as a Factory. It delegates to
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
public final class DailyReadRouter_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DailyReadRouter_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets the same stateless instance, which the holder class creates on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DailyReadRouter_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DailyReadRouter_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyReadRouter_HiltModules_KeyModule_ProvideFactory();
  }
}
