/*
 * Builds ManageEmailViewModel objects for Dagger from a UserClient provider. The static create
 * wraps the provider, and each get fetches a UserClient and passes it to newInstance.
 */
package com.torlador.ui.feature.profile;

import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageEmailViewModel_Factory implements Factory<ManageEmailViewModel> {
  private final Provider<UserClient> userClientProvider;

  public ManageEmailViewModel_Factory(Provider<UserClient> userClientProvider) {
    this.userClientProvider = userClientProvider;
  }

  @Override
  public ManageEmailViewModel get() {
    // The provider is asked on every call, so each get returns a newly constructed view model.
    return newInstance(userClientProvider.get());
  }

  public static ManageEmailViewModel_Factory create(Provider<UserClient> userClientProvider) {
    return new ManageEmailViewModel_Factory(userClientProvider);
  }

  public static ManageEmailViewModel newInstance(UserClient userClient) {
    return new ManageEmailViewModel(userClient);
  }
}
