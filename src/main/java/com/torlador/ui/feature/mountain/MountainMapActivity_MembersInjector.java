/*
 * Fills MountainMapActivity's mountainClient and mapClient fields. The providers are stored
 * through the constructor or create(). injectMembers fetches one value from each, mountain first,
 * and passes it to the matching static setter.
 */
package com.torlador.ui.feature.mountain;

import com.torlador.network.client.MapClient;
import com.torlador.network.client.MountainClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MountainMapActivity_MembersInjector implements MembersInjector<MountainMapActivity> {
  private final Provider<MountainClient> mountainClientProvider;

  private final Provider<MapClient> mapClientProvider;

  public MountainMapActivity_MembersInjector(Provider<MountainClient> mountainClientProvider,
      Provider<MapClient> mapClientProvider) {
    this.mountainClientProvider = mountainClientProvider;
    this.mapClientProvider = mapClientProvider;
  }

  public static MembersInjector<MountainMapActivity> create(
      Provider<MountainClient> mountainClientProvider, Provider<MapClient> mapClientProvider) {
    return new MountainMapActivity_MembersInjector(mountainClientProvider, mapClientProvider);
  }

  @Override
  public void injectMembers(MountainMapActivity instance) {
    // Both providers are queried anew on each call, so a repeat injection replaces both fields.
    injectMountainClient(instance, mountainClientProvider.get());
    injectMapClient(instance, mapClientProvider.get());
  }

  public static void injectMountainClient(MountainMapActivity instance,
      MountainClient mountainClient) {
    // A direct write with no null check; the field must not be private.
    instance.mountainClient = mountainClient;
  }

  public static void injectMapClient(MountainMapActivity instance, MapClient mapClient) {
    // mapClient follows the same rule and must not be private either.
    instance.mapClient = mapClient;
  }
}
