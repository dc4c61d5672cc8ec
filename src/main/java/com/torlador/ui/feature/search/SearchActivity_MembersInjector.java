/*
 * Sets the searchClient field of a SearchActivity from a stored Provider; the constructor and
 * create only keep the provider, and no client is fetched until injectMembers runs.
 */
package com.torlador.ui.feature.search;

import com.torlador.network.client.SearchClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchClient> searchClientProvider;

  public SearchActivity_MembersInjector(Provider<SearchClient> searchClientProvider) {
    this.searchClientProvider = searchClientProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchClient> searchClientProvider) {
    return new SearchActivity_MembersInjector(searchClientProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // get is called again on every injection, so whether activities share one client depends on
    // the provider.
    injectSearchClient(instance, searchClientProvider.get());
  }

  public static void injectSearchClient(SearchActivity instance, SearchClient searchClient) {
    instance.searchClient = searchClient;
  }
}
