/*
 * Gives an AllAccessActivity its analyticsClient and userClient from providers kept in final
 * fields. create does the same as the constructor; injectMembers takes one value from each
 * provider per call and passes it through the matching static setter, which writes the field as
 * given, null included.
 */
package com.torlador.ui.feature.subscription;

import com.torlador.network.client.AnalyticsClient;
import com.torlador.network.client.UserClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllAccessActivity_MembersInjector implements MembersInjector<AllAccessActivity> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<UserClient> userClientProvider;

  public AllAccessActivity_MembersInjector(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<UserClient> userClientProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.userClientProvider = userClientProvider;
  }

  public static MembersInjector<AllAccessActivity> create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<UserClient> userClientProvider) {
    return new AllAccessActivity_MembersInjector(analyticsClientProvider, userClientProvider);
  }

  @Override
  public void injectMembers(AllAccessActivity instance) {
    // Analytics is resolved and set before the user client, so a failure in the analytics provider
    // leaves userClient untouched.
    injectAnalyticsClient(instance, analyticsClientProvider.get());
    injectUserClient(instance, userClientProvider.get());
  }

  public static void injectAnalyticsClient(AllAccessActivity instance,
      AnalyticsClient analyticsClient) {
    instance.analyticsClient = analyticsClient;
  }

  public static void injectUserClient(AllAccessActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }
}
