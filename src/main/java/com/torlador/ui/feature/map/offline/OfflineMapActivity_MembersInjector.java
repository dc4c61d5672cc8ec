/*
 * Fills OfflineMapActivity's mountainClient and mapClient fields. The providers are stored once
 * through the constructor or create(). injectMembers then fetches a value from each and passes it
 * to the matching static setter, the mountain client first.
 */
package com.torlador.ui.feature.map.offline;

import com.torlador.network.client.MapClient;
import com.torlador.network.client.MountainClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineMapActivity_MembersInjector implements MembersInjector<OfflineMapActivity> {
  private final Provider<MountainClient> mountainClientProvider;

  private final Provider<MapClient> mapClientProvider;

  public OfflineMapActivity_MembersInjector(Provider<MountainClient> mountainClientProvider,
      Provider<MapClient> mapClientProvider) {
    this.mountainClientProvider = mountainClientProvider;
    this.mapClientProvider = mapClientProvider;
  }

  public static MembersInjector<OfflineMapActivity> create(
      Provider<MountainClient> mountainClientProvider, Provider<MapClient> mapClientProvider) {
    return new OfflineMapActivity_MembersInjector(mountainClientProvider, mapClientProvider);
  }

  @Override
  public void injectMembers(OfflineMapActivity instance) {
    // Both providers are asked again on every call, so a repeat injection overwrites both fields.
    injectMountainClient(instance, mountainClientProvider.get());
    injectMapClient(instance, mapClientProvider.get());
  }

  public static void injectMountainClient(OfflineMapActivity instance,
      MountainClient mountainClient) {
    // A direct assignment; the field must not be private, and a null value would be stored as is.
    instance.mountainClient = mountainClient;
  }

  public static void injectMapClient(OfflineMapActivity instance, MapClient mapClient) {
    // The same holds for mapClient.
    instance.mapClient = mapClient;
  }
}
