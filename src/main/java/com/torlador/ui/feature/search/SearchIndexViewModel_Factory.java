/*
 * Builds SearchIndexViewModel objects for Dagger. Each get() call pulls a DailyReadClient from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.torlador.ui.feature.search;

import com.torlador.network.client.DailyReadClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchIndexViewModel_Factory implements Factory<SearchIndexViewModel> {
  private final Provider<DailyReadClient> clientProvider;

  public SearchIndexViewModel_Factory(Provider<DailyReadClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SearchIndexViewModel get() {
    return newInstance(clientProvider.get());
  }

  /**
   * Only stores the provider; the client is fetched each time get() runs, not here.
   */
  public static SearchIndexViewModel_Factory create(Provider<DailyReadClient> clientProvider) {
    return new SearchIndexViewModel_Factory(clientProvider);
  }

  public static SearchIndexViewModel newInstance(DailyReadClient client) {
    return new SearchIndexViewModel(client);
  }
}
