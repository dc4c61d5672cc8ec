/*
 * Builds OfflineMapViewModel instances for Dagger from two stored providers, one for the mountain
 * client and one for the avalanche client. Each get() call resolves both providers and passes the
 * results to newInstance, which calls the constructor. The static create only stores the
 * providers, so neither client is fetched until get() is invoked.
 */
package com.torlador.ui.feature.map.offline;

import com.torlador.network.client.AvalancheClient;
import com.torlador.network.client.MountainClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineMapViewModel_Factory implements Factory<OfflineMapViewModel> {
  private final Provider<MountainClient> mountainClientProvider;

  private final Provider<AvalancheClient> avalancheClientProvider;

  public OfflineMapViewModel_Factory(Provider<MountainClient> mountainClientProvider,
      Provider<AvalancheClient> avalancheClientProvider) {
    this.mountainClientProvider = mountainClientProvider;
    this.avalancheClientProvider = avalancheClientProvider;
  }

  @Override
  public OfflineMapViewModel get() {
    // The mountain client is resolved first and the avalanche client second, matching the
    // constructor's parameter order. Swapping them would not compile, because the types differ.
    return newInstance(mountainClientProvider.get(), avalancheClientProvider.get());
  }

  public static OfflineMapViewModel_Factory create(
      Provider<MountainClient> mountainClientProvider,
      Provider<AvalancheClient> avalancheClientProvider) {
    return new OfflineMapViewModel_Factory(mountainClientProvider, avalancheClientProvider);
  }

  /**
   * This method is static, so callers that already have both clients can build the ViewModel
   * directly.
   */
  public static OfflineMapViewModel newInstance(MountainClient mountainClient,
      AvalancheClient avalancheClient) {
    return new OfflineMapViewModel(mountainClient, avalancheClient);
  }
}
