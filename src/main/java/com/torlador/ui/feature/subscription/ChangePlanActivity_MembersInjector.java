/*
 * Fills in the userClient field of a ChangePlanActivity that already exists, rather than
 * constructing the activity. injectMembers fetches a UserClient from the stored provider and
 * passes it to the static injectUserClient, which does the assignment.
 */
package com.torlador.ui.feature.subscription;

import com.torlador.network.client.UserClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePlanActivity_MembersInjector implements MembersInjector<ChangePlanActivity> {
  private final Provider<UserClient> userClientProvider;

  public ChangePlanActivity_MembersInjector(Provider<UserClient> userClientProvider) {
    this.userClientProvider = userClientProvider;
  }

  public static MembersInjector<ChangePlanActivity> create(
      Provider<UserClient> userClientProvider) {
    return new ChangePlanActivity_MembersInjector(userClientProvider);
  }

  @Override
  public void injectMembers(ChangePlanActivity instance) {
    injectUserClient(instance, userClientProvider.get());
  }

  /**
   * Writes the activity's userClient field directly from this class, so that field cannot be
   * private.
   */
  public static void injectUserClient(ChangePlanActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }
}
