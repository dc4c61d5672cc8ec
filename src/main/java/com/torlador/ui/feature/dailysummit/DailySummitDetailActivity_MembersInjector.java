/*
 * Fills DailySummitDetailActivity's dailySummitClient field. injectMembers pulls a client from the
 * stored provider and passes it to the static setter, which writes the field directly.
 */
package com.torlador.ui.feature.dailysummit;

import com.torlador.network.client.DailySummitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailySummitDetailActivity_MembersInjector implements MembersInjector<DailySummitDetailActivity> {
  private final Provider<DailySummitClient> dailySummitClientProvider;

  public DailySummitDetailActivity_MembersInjector(
      Provider<DailySummitClient> dailySummitClientProvider) {
    this.dailySummitClientProvider = dailySummitClientProvider;
  }

  public static MembersInjector<DailySummitDetailActivity> create(
      Provider<DailySummitClient> dailySummitClientProvider) {
    return new DailySummitDetailActivity_MembersInjector(dailySummitClientProvider);
  }

  @Override
  public void injectMembers(DailySummitDetailActivity instance) {
    // The provider is queried on each call, so injecting again replaces the earlier client.
    injectDailySummitClient(instance, dailySummitClientProvider.get());
  }

  public static void injectDailySummitClient(DailySummitDetailActivity instance,
      DailySummitClient dailySummitClient) {
    // A direct assignment, so the field must not be private; no null check is made.
    instance.dailySummitClient = dailySummitClient;
  }
}
