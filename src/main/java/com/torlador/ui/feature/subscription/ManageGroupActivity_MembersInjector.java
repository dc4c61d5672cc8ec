/*
 * Supplies a ManageGroupActivity with its userClient: the provider passed to create or the
 * constructor is kept, and each injectMembers call takes one value from it and writes it through
 * injectUserClient.
 */
package com.torlador.ui.feature.subscription;

import com.torlador.network.client.UserClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageGroupActivity_MembersInjector implements MembersInjector<ManageGroupActivity> {
  private final Provider<UserClient> userClientProvider;

  public ManageGroupActivity_MembersInjector(Provider<UserClient> userClientProvider) {
    this.userClientProvider = userClientProvider;
  }

  public static MembersInjector<ManageGroupActivity> create(
      Provider<UserClient> userClientProvider) {
    return new ManageGroupActivity_MembersInjector(userClientProvider);
  }

  @Override
  public void injectMembers(ManageGroupActivity instance) {
    injectUserClient(instance, userClientProvider.get());
  }

  /**
   * Writes the field without checks, so a null client is stored as is.
   */
  public static void injectUserClient(ManageGroupActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }
}
