/*
 * Builds BaseCampMapViewModel instances for Dagger from providers for a location repository, a
 * mountain client and an avalanche client. The constructor and create only store the three
 * providers. Each get call resolves them at that moment and passes them to newInstance, so every
 * call creates a separate view model.
 */
package com.torlador.ui.feature.basecamp;

import com.torlador.model.domain.mountain.LocationRepository;
import com.torlador.network.client.AvalancheClient;
import com.torlador.network.client.MountainClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseCampMapViewModel_Factory implements Factory<BaseCampMapViewModel> {
  /**
   * All three fields hold providers, not values, so no dependency is created until get runs.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<MountainClient> mountainClientProvider;

  private final Provider<AvalancheClient> avalancheClientProvider;

  public BaseCampMapViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<MountainClient> mountainClientProvider,
      Provider<AvalancheClient> avalancheClientProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.mountainClientProvider = mountainClientProvider;
    this.avalancheClientProvider = avalancheClientProvider;
  }

  @Override
  public BaseCampMapViewModel get() {
    // Resolution follows argument order: location repository, then mountain client, then avalanche
    // client. This matches the constructor's parameters.
    return newInstance(locationRepositoryProvider.get(), mountainClientProvider.get(), avalancheClientProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory without resolving them.
   */
  public static BaseCampMapViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MountainClient> mountainClientProvider,
      Provider<AvalancheClient> avalancheClientProvider) {
    return new BaseCampMapViewModel_Factory(locationRepositoryProvider, mountainClientProvider, avalancheClientProvider);
  }

  public static BaseCampMapViewModel newInstance(LocationRepository locationRepository,
      MountainClient mountainClient, AvalancheClient avalancheClient) {
    // Direct construction path for callers that already have all three dependencies.
    return new BaseCampMapViewModel(locationRepository, mountainClient, avalancheClient);
  }
}
