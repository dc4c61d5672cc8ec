/*
 * Builds MountainHistoryViewModel instances for Dagger. The factory keeps three providers. Each
 * get() call asks every provider for a value and hands the three values to newInstance, which
 * calls the constructor. Because create only wraps the providers and does not resolve them, the
 * dependencies are looked up when get() runs, not when the factory is built.
 */
package com.torlador.ui.feature.location;

import com.torlador.model.domain.mountain.LocationRepository;
import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.MountainClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MountainHistoryViewModel_Factory implements Factory<MountainHistoryViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MountainClient> clientProvider;

  public MountainHistoryViewModel_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<MountainClient> clientProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MountainHistoryViewModel get() {
    // The providers are queried in constructor order: location repository, user repository, then
    // client. Whether repeated calls return the same objects depends on how each provider is
    // scoped.
    return newInstance(locationRepositoryProvider.get(), userRepositoryProvider.get(), clientProvider.get());
  }

  public static MountainHistoryViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<MountainClient> clientProvider) {
    return new MountainHistoryViewModel_Factory(locationRepositoryProvider, userRepositoryProvider, clientProvider);
  }

  /**
   * This method is static, so a caller that already holds the three dependencies can build the
   * ViewModel without provider wrappers.
   */
  public static MountainHistoryViewModel newInstance(LocationRepository locationRepository,
      UserRepository userRepository, MountainClient client) {
    return new MountainHistoryViewModel(locationRepository, userRepository, client);
  }
}
