/*
 * Builds MapNetworkViewModel instances for Dagger from a MapClient provider. get() asks the
 * provider for a client each time and delegates to newInstance(), the direct constructor call.
 * create() only wraps the provider.
 */
package com.torlador.ui.feature.map.viewmodel;

import com.torlador.network.client.MapClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapNetworkViewModel_Factory implements Factory<MapNetworkViewModel> {
  private final Provider<MapClient> mapClientProvider;

  public MapNetworkViewModel_Factory(Provider<MapClient> mapClientProvider) {
    this.mapClientProvider = mapClientProvider;
  }

  @Override
  public MapNetworkViewModel get() {
    // The client is resolved here, on each get(), not when the factory is built.
    return newInstance(mapClientProvider.get());
  }

  public static MapNetworkViewModel_Factory create(Provider<MapClient> mapClientProvider) {
    return new MapNetworkViewModel_Factory(mapClientProvider);
  }

  /**
   * Lets callers that already hold a MapClient skip the provider.
   */
  public static MapNetworkViewModel newInstance(MapClient mapClient) {
    return new MapNetworkViewModel(mapClient);
  }
}
