/*
 * Fills MountainDetailActivity's mountainClient field. injectMembers asks the stored provider for
 * a client and passes it to the static setter, which assigns the field directly.
 */
package com.torlador.ui.feature.mountain;

import com.torlador.network.client.MountainClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MountainDetailActivity_MembersInjector implements MembersInjector<MountainDetailActivity> {
  private final Provider<MountainClient> mountainClientProvider;

  public MountainDetailActivity_MembersInjector(Provider<MountainClient> mountainClientProvider) {
    this.mountainClientProvider = mountainClientProvider;
  }

  public static MembersInjector<MountainDetailActivity> create(
      Provider<MountainClient> mountainClientProvider) {
    return new MountainDetailActivity_MembersInjector(mountainClientProvider);
  }

  @Override
  public void injectMembers(MountainDetailActivity instance) {
    // The provider is queried on each call, so injecting twice replaces the earlier client.
    injectMountainClient(instance, mountainClientProvider.get());
  }

  public static void injectMountainClient(MountainDetailActivity instance,
      MountainClient mountainClient) {
    // The field must not be private for this write.
    instance.mountainClient = mountainClient;
  }
}
