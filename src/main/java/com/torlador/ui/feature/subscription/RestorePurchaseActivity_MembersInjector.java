/*
 * Fills the userClient field of a RestorePurchaseActivity that already exists. injectMembers
 * obtains a UserClient from the stored provider on each call and passes it to the static
 * injectUserClient, which performs the assignment.
 */
package com.torlador.ui.feature.subscription;

import com.torlador.network.client.UserClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestorePurchaseActivity_MembersInjector implements MembersInjector<RestorePurchaseActivity> {
  private final Provider<UserClient> userClientProvider;

  public RestorePurchaseActivity_MembersInjector(Provider<UserClient> userClientProvider) {
    this.userClientProvider = userClientProvider;
  }

  public static MembersInjector<RestorePurchaseActivity> create(
      Provider<UserClient> userClientProvider) {
    return new RestorePurchaseActivity_MembersInjector(userClientProvider);
  }

  @Override
  public void injectMembers(RestorePurchaseActivity instance) {
    injectUserClient(instance, userClientProvider.get());
  }

  /**
   * Assigns the activity's userClient field directly from this class, so that field must stay
   * non-private; it can also be called with a client the caller already holds.
   */
  public static void injectUserClient(RestorePurchaseActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }
}
