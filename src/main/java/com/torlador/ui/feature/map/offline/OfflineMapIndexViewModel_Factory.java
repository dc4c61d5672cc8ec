/*
 * Builds OfflineMapIndexViewModel instances for Dagger from one stored user-repository provider.
 * Each get() call resolves the provider and passes the value to newInstance, which calls the
 * constructor. create only wraps the provider, so the repository is fetched when get() runs.
 */
package com.torlador.ui.feature.map.offline;

import com.torlador.model.domain.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineMapIndexViewModel_Factory implements Factory<OfflineMapIndexViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public OfflineMapIndexViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OfflineMapIndexViewModel get() {
    // The provider is asked again on every call, so whether the repository is shared depends on
    // its scope.
    return newInstance(userRepositoryProvider.get());
  }

  public static OfflineMapIndexViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new OfflineMapIndexViewModel_Factory(userRepositoryProvider);
  }

  public static OfflineMapIndexViewModel newInstance(UserRepository userRepository) {
    return new OfflineMapIndexViewModel(userRepository);
  }
}
