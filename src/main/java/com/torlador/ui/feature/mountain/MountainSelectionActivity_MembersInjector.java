/*
 * Fills MountainSelectionActivity's mountainClient and searchClient fields. The providers are
 * captured once through the constructor or create(). injectMembers fetches a value from each,
 * mountain first, and passes it to the matching static setter, which writes the field directly.
 */
package com.torlador.ui.feature.mountain;

import com.torlador.network.client.MountainClient;
import com.torlador.network.client.SearchClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MountainSelectionActivity_MembersInjector implements MembersInjector<MountainSelectionActivity> {
  private final Provider<MountainClient> mountainClientProvider;

  private final Provider<SearchClient> searchClientProvider;

  public MountainSelectionActivity_MembersInjector(Provider<MountainClient> mountainClientProvider,
      Provider<SearchClient> searchClientProvider) {
    this.mountainClientProvider = mountainClientProvider;
    this.searchClientProvider = searchClientProvider;
  }

  public static MembersInjector<MountainSelectionActivity> create(
      Provider<MountainClient> mountainClientProvider, Provider<SearchClient> searchClientProvider) {
    return new MountainSelectionActivity_MembersInjector(mountainClientProvider, searchClientProvider);
  }

  @Override
  public void injectMembers(MountainSelectionActivity instance) {
    // Each call queries both providers again, so injecting twice overwrites both fields.
    injectMountainClient(instance, mountainClientProvider.get());
    injectSearchClient(instance, searchClientProvider.get());
  }

  public static void injectMountainClient(MountainSelectionActivity instance,
      MountainClient mountainClient) {
    // The static setters can be called alone to set one field; the field must not be private.
    instance.mountainClient = mountainClient;
  }

  public static void injectSearchClient(MountainSelectionActivity instance,
      SearchClient searchClient) {
    // The value is stored as given, with no null check.
    instance.searchClient = searchClient;
  }
}
