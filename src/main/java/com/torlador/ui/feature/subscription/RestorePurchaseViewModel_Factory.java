/*
 * Builds RestorePurchaseViewModel instances for Dagger: get() pulls a UserRepository from the
 * injected provider on each call and passes it to newInstance, so every call yields a new view
 * model.
 */
package com.torlador.ui.feature.subscription;

import com.torlador.model.domain.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestorePurchaseViewModel_Factory implements Factory<RestorePurchaseViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RestorePurchaseViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RestorePurchaseViewModel get() {
    // The repository is fetched here at call time, not in the constructor, so the provider's
    // scoping decides whether view models share one.
    return newInstance(userRepositoryProvider.get());
  }

  public static RestorePurchaseViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RestorePurchaseViewModel_Factory(userRepositoryProvider);
  }

  public static RestorePurchaseViewModel newInstance(UserRepository userRepository) {
    return new RestorePurchaseViewModel(userRepository);
  }
}
