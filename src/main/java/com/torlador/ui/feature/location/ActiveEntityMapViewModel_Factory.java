/*
 * Produces ActiveEntityMapViewModel for Dagger from five dependencies: the mountain and avalanche
 * clients plus the location, avalanche zone and user repositories. The constructor only stores the
 * five Providers, and create() wraps that constructor. get() resolves each provider and forwards
 * the values to newInstance, which calls the view model constructor.
 */
package com.torlador.ui.feature.location;

import com.torlador.model.domain.avalanche.AvalancheZoneRepository;
import com.torlador.model.domain.mountain.LocationRepository;
import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.AvalancheClient;
import com.torlador.network.client.MountainClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveEntityMapViewModel_Factory implements Factory<ActiveEntityMapViewModel> {
  private final Provider<MountainClient> mountainClientProvider;

  private final Provider<AvalancheClient> avalancheClientProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AvalancheZoneRepository> avalancheZoneRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Holds the providers unresolved, so nothing is fetched until a view model is first requested.
   */
  public ActiveEntityMapViewModel_Factory(Provider<MountainClient> mountainClientProvider,
      Provider<AvalancheClient> avalancheClientProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AvalancheZoneRepository> avalancheZoneRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.mountainClientProvider = mountainClientProvider;
    this.avalancheClientProvider = avalancheClientProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.avalancheZoneRepositoryProvider = avalancheZoneRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ActiveEntityMapViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // mountain, avalanche, location, avalanche zone, user. If one fails, the later providers are
    // never asked and no view model is built. Every call repeats all five lookups and returns a
    // distinct view model.
    return newInstance(mountainClientProvider.get(), avalancheClientProvider.get(), locationRepositoryProvider.get(), avalancheZoneRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ActiveEntityMapViewModel_Factory create(
      Provider<MountainClient> mountainClientProvider,
      Provider<AvalancheClient> avalancheClientProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AvalancheZoneRepository> avalancheZoneRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ActiveEntityMapViewModel_Factory(mountainClientProvider, avalancheClientProvider, locationRepositoryProvider, avalancheZoneRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Positional pass-through to the constructor. When a dependency is added or removed, this
   * parameter list must stay in step with the fields, create() and get().
   */
  public static ActiveEntityMapViewModel newInstance(MountainClient mountainClient,
      AvalancheClient avalancheClient, LocationRepository locationRepository,
      AvalancheZoneRepository avalancheZoneRepository, UserRepository userRepository) {
    return new ActiveEntityMapViewModel(mountainClient, avalancheClient, locationRepository, avalancheZoneRepository, userRepository);
  }
}
