/*
 * Supplies the UserRouter key string to Dagger as a Factory. It delegates to KeyModule.provide and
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
public final class UserRouter_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserRouter_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets the same stateless instance, which the holder class creates on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserRouter_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserRouter_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserRouter_HiltModules_KeyModule_ProvideFactory();
  }
}
