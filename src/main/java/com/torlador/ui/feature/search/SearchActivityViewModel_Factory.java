/*
 * Builds SearchActivityViewModel objects for Dagger. Each get() call asks the stored provider for
 * a SearchClient and passes it to newInstance, so every call returns a new view model. create()
 * only wraps the provider, and no client is fetched until get() runs.
 */
package com.torlador.ui.feature.search;

import com.torlador.network.client.SearchClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchActivityViewModel_Factory implements Factory<SearchActivityViewModel> {
  private final Provider<SearchClient> searchClientProvider;

  public SearchActivityViewModel_Factory(Provider<SearchClient> searchClientProvider) {
    this.searchClientProvider = searchClientProvider;
  }

  @Override
  public SearchActivityViewModel get() {
    return newInstance(searchClientProvider.get());
  }

  public static SearchActivityViewModel_Factory create(
      Provider<SearchClient> searchClientProvider) {
    return new SearchActivityViewModel_Factory(searchClientProvider);
  }

  public static SearchActivityViewModel newInstance(SearchClient searchClient) {
    return new SearchActivityViewModel(searchClient);
  }
}
