/*
 * Builds UserRouter objects for Dagger from one UserRepository provider. get reads that provider
 * and passes the value to newInstance, which calls the constructor. create builds the factory for
 * wiring.
 */
package com.torlador.ui.feature.applinks.router;

import com.torlador.model.domain.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRouter_Factory implements Factory<UserRouter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserRouter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserRouter get() {
    // The provider is read on each call, so every router gets whatever the provider returns at
    // that moment.
    return newInstance(userRepositoryProvider.get());
  }

  public static UserRouter_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UserRouter_Factory(userRepositoryProvider);
  }

  public static UserRouter newInstance(UserRepository userRepository) {
    return new UserRouter(userRepository);
  }
}
