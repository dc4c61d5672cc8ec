/*
 * Builds AllAccessBenefitsViewModel objects for Dagger. Each get() call takes a UserRepository
 * from the stored provider and hands it to newInstance, which calls the constructor.
 */
package com.torlador.ui.feature.subscription;

import com.torlador.model.domain.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllAccessBenefitsViewModel_Factory implements Factory<AllAccessBenefitsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AllAccessBenefitsViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AllAccessBenefitsViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static AllAccessBenefitsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    // Wraps the provider without calling it, so the repository is obtained separately each time
    // get() runs.
    return new AllAccessBenefitsViewModel_Factory(userRepositoryProvider);
  }

  public static AllAccessBenefitsViewModel newInstance(UserRepository userRepository) {
    return new AllAccessBenefitsViewModel(userRepository);
  }
}
