/*
 * Builds LocationRouter objects for Dagger. get takes a MountainClient and a LocationRepository
 * from the stored providers and passes them to newInstance, which calls the router's constructor.
 * create builds the factory for wiring.
 */
package com.torlador.ui.feature.applinks.router;

import com.torlador.model.domain.mountain.LocationRepository;
import com.torlador.network.client.MountainClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationRouter_Factory implements Factory<LocationRouter> {
  private final Provider<MountainClient> clientProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationRouter_Factory(Provider<MountainClient> clientProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationRouter get() {
    // The providers are read on every call, so each router receives whatever the providers return
    // at that moment.
    return newInstance(clientProvider.get(), locationRepositoryProvider.get());
  }

  public static LocationRouter_Factory create(Provider<MountainClient> clientProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationRouter_Factory(clientProvider, locationRepositoryProvider);
  }

  public static LocationRouter newInstance(MountainClient client,
      LocationRepository locationRepository) {
    // newInstance also lets callers build a router from values they already hold.
    return new LocationRouter(client, locationRepository);
  }
}
