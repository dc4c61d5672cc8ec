/*
 * Fills two fields of BaseCampMapActivity, mountainClient and mapClient, from the providers given
 * to the constructor or create(). injectMembers fetches each client and passes it to its static
 * setter, the mountain client first.
 */
package com.torlador.ui.feature.basecamp;

import com.torlador.network.client.MapClient;
import com.torlador.network.client.MountainClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCampMapActivity_MembersInjector implements MembersInjector<BaseCampMapActivity> {
  private final Provider<MountainClient> mountainClientProvider;

  private final Provider<MapClient> mapClientProvider;

  public BaseCampMapActivity_MembersInjector(Provider<MountainClient> mountainClientProvider,
      Provider<MapClient> mapClientProvider) {
    this.mountainClientProvider = mountainClientProvider;
    this.mapClientProvider = mapClientProvider;
  }

  public static MembersInjector<BaseCampMapActivity> create(
      Provider<MountainClient> mountainClientProvider, Provider<MapClient> mapClientProvider) {
    return new BaseCampMapActivity_MembersInjector(mountainClientProvider, mapClientProvider);
  }

  @Override
  public void injectMembers(BaseCampMapActivity instance) {
    // Both providers are queried on each call, so injecting the same activity twice replaces both
    // fields.
    injectMountainClient(instance, mountainClientProvider.get());
    injectMapClient(instance, mapClientProvider.get());
  }

  public static void injectMountainClient(BaseCampMapActivity instance,
      MountainClient mountainClient) {
    // A plain field write; the field must be visible from this package, not private.
    instance.mountainClient = mountainClient;
  }

  public static void injectMapClient(BaseCampMapActivity instance, MapClient mapClient) {
    // The same rule holds for mapClient: the field must not be private.
    instance.mapClient = mapClient;
  }
}
