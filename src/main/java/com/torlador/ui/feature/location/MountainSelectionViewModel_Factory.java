/*
 * Builds MountainSelectionViewModel instances for Dagger from three stored providers: user
 * repository, mountain client and search client. Every get() call resolves each provider and
 * passes the results to newInstance, which invokes the constructor directly. The static create
 * wraps the providers without calling them, so no dependency is fetched until get() runs.
 */
package com.torlador.ui.feature.location;

import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.MountainClient;
import com.torlador.network.client.SearchClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MountainSelectionViewModel_Factory implements Factory<MountainSelectionViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MountainClient> mountainClientProvider;

  private final Provider<SearchClient> searchClientProvider;

  public MountainSelectionViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MountainClient> mountainClientProvider,
      Provider<SearchClient> searchClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mountainClientProvider = mountainClientProvider;
    this.searchClientProvider = searchClientProvider;
  }

  @Override
  public MountainSelectionViewModel get() {
    // The argument order must follow the constructor's parameter order. The user repository goes
    // first, the search client last.
    return newInstance(userRepositoryProvider.get(), mountainClientProvider.get(), searchClientProvider.get());
  }

  public static MountainSelectionViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MountainClient> mountainClientProvider,
      Provider<SearchClient> searchClientProvider) {
    return new MountainSelectionViewModel_Factory(userRepositoryProvider, mountainClientProvider, searchClientProvider);
  }

  /**
   * This static path lets code that already holds the dependencies build the ViewModel without
   * providers.
   */
  public static MountainSelectionViewModel newInstance(UserRepository userRepository,
      MountainClient mountainClient, SearchClient searchClient) {
    return new MountainSelectionViewModel(userRepository, mountainClient, searchClient);
  }
}
