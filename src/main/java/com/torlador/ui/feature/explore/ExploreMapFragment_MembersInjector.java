/*
 * Fills three fields of ExploreMapFragment, mountainClient, mapClient and searchClient, from
 * providers supplied once through the constructor or create(). injectMembers fetches one value
 * from each provider in that order and hands it to the matching static setter. The setters can
 * also be called on their own to set a single field without touching the others.
 */
package com.torlador.ui.feature.explore;

import com.torlador.network.client.MapClient;
import com.torlador.network.client.MountainClient;
import com.torlador.network.client.SearchClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreMapFragment_MembersInjector implements MembersInjector<ExploreMapFragment> {
  private final Provider<MountainClient> mountainClientProvider;

  private final Provider<MapClient> mapClientProvider;

  private final Provider<SearchClient> searchClientProvider;

  public ExploreMapFragment_MembersInjector(Provider<MountainClient> mountainClientProvider,
      Provider<MapClient> mapClientProvider, Provider<SearchClient> searchClientProvider) {
    this.mountainClientProvider = mountainClientProvider;
    this.mapClientProvider = mapClientProvider;
    this.searchClientProvider = searchClientProvider;
  }

  public static MembersInjector<ExploreMapFragment> create(
      Provider<MountainClient> mountainClientProvider, Provider<MapClient> mapClientProvider,
      Provider<SearchClient> searchClientProvider) {
    return new ExploreMapFragment_MembersInjector(mountainClientProvider, mapClientProvider, searchClientProvider);
  }

  @Override
  public void injectMembers(ExploreMapFragment instance) {
    // Every provider is queried on each call, so a second injection replaces all three fields.
    injectMountainClient(instance, mountainClientProvider.get());
    injectMapClient(instance, mapClientProvider.get());
    injectSearchClient(instance, searchClientProvider.get());
  }

  public static void injectMountainClient(ExploreMapFragment instance,
      MountainClient mountainClient) {
    instance.mountainClient = mountainClient;
  }

  public static void injectMapClient(ExploreMapFragment instance, MapClient mapClient) {
    instance.mapClient = mapClient;
  }

  public static void injectSearchClient(ExploreMapFragment instance, SearchClient searchClient) {
    // A direct write with no null check; searchClient, like the other two fields, must not be
    // private.
    instance.searchClient = searchClient;
  }
}
