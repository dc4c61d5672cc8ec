/*
 * Builds MountainDetailViewModel for Dagger from a location repository, a user repository and a
 * mountain client. get() resolves the three stored Providers and routes the values through
 * newInstance to the constructor.
 */
package com.torlador.ui.feature.location;

import com.torlador.model.domain.mountain.LocationRepository;
import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.MountainClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MountainDetailViewModel_Factory implements Factory<MountainDetailViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MountainClient> mountainClientProvider;

  public MountainDetailViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MountainClient> mountainClientProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mountainClientProvider = mountainClientProvider;
  }

  @Override
  public MountainDetailViewModel get() {
    // Providers are asked in argument order, location then user then mountain. They are consulted
    // again on every get(), so each call returns a distinct view model.
    return newInstance(locationRepositoryProvider.get(), userRepositoryProvider.get(), mountainClientProvider.get());
  }

  /**
   * Static creation entry point; it stores the providers as given and defers every lookup to
   * get().
   */
  public static MountainDetailViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MountainClient> mountainClientProvider) {
    return new MountainDetailViewModel_Factory(locationRepositoryProvider, userRepositoryProvider, mountainClientProvider);
  }

  /**
   * Static constructor wrapper whose parameter order matches both the fields and the constructor
   * it calls.
   */
  public static MountainDetailViewModel newInstance(LocationRepository locationRepository,
      UserRepository userRepository, MountainClient mountainClient) {
    return new MountainDetailViewModel(locationRepository, userRepository, mountainClient);
  }
}
