/*
 * Fills NearbyActivity's mountainClient field from a MountainClient provider. injectMembers()
 * fetches a client from the provider on each call. It passes the client to the static
 * injectMountainClient(), which assigns the field directly.
 */
package com.torlador.ui.feature.nearby;

import com.torlador.network.client.MountainClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyActivity_MembersInjector implements MembersInjector<NearbyActivity> {
  /**
   * Resolved only inside injectMembers(), so each injection asks the provider again.
   */
  private final Provider<MountainClient> mountainClientProvider;

  public NearbyActivity_MembersInjector(Provider<MountainClient> mountainClientProvider) {
    this.mountainClientProvider = mountainClientProvider;
  }

  public static MembersInjector<NearbyActivity> create(
      Provider<MountainClient> mountainClientProvider) {
    return new NearbyActivity_MembersInjector(mountainClientProvider);
  }

  @Override
  public void injectMembers(NearbyActivity instance) {
    injectMountainClient(instance, mountainClientProvider.get());
  }

  /**
   * Writes the field from outside the activity, so mountainClient must stay visible within this
   * package and not be private.
   */
  public static void injectMountainClient(NearbyActivity instance,
      MountainClient mountainClient) {
    instance.mountainClient = mountainClient;
  }
}
