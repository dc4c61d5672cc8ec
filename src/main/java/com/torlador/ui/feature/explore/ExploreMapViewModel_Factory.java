/*
 * Supplies ExploreMapViewModel to Dagger. It keeps one Provider each for the mountain, avalanche
 * and search clients, and get() resolves all three and hands them to newInstance, which invokes
 * the constructor.
 */
package com.torlador.ui.feature.explore;

import com.torlador.network.client.AvalancheClient;
import com.torlador.network.client.MountainClient;
import com.torlador.network.client.SearchClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreMapViewModel_Factory implements Factory<ExploreMapViewModel> {
  private final Provider<MountainClient> mountainClientProvider;

  private final Provider<AvalancheClient> avalancheClientProvider;

  private final Provider<SearchClient> searchClientProvider;

  public ExploreMapViewModel_Factory(Provider<MountainClient> mountainClientProvider,
      Provider<AvalancheClient> avalancheClientProvider,
      Provider<SearchClient> searchClientProvider) {
    this.mountainClientProvider = mountainClientProvider;
    this.avalancheClientProvider = avalancheClientProvider;
    this.searchClientProvider = searchClientProvider;
  }

  @Override
  public ExploreMapViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in constructor order:
    // mountain, then avalanche, then search. A provider that throws stops construction before the
    // later ones run.
    return newInstance(mountainClientProvider.get(), avalancheClientProvider.get(), searchClientProvider.get());
  }

  /**
   * Static creation entry point; it only stores the three providers and resolves nothing until
   * get() is called.
   */
  public static ExploreMapViewModel_Factory create(
      Provider<MountainClient> mountainClientProvider,
      Provider<AvalancheClient> avalancheClientProvider,
      Provider<SearchClient> searchClientProvider) {
    return new ExploreMapViewModel_Factory(mountainClientProvider, avalancheClientProvider, searchClientProvider);
  }

  public static ExploreMapViewModel newInstance(MountainClient mountainClient,
      AvalancheClient avalancheClient, SearchClient searchClient) {
    return new ExploreMapViewModel(mountainClient, avalancheClient, searchClient);
  }
}
