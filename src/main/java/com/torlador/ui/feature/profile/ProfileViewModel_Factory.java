/*
 * Builds ProfileViewModel objects for Dagger from a UserClient provider. The static create wraps
 * the provider, and each get fetches a client and passes it to newInstance.
 */
package com.torlador.ui.feature.profile;

import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserClient> userClientProvider;

  public ProfileViewModel_Factory(Provider<UserClient> userClientProvider) {
    this.userClientProvider = userClientProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The provider is asked on each call, so no view model is shared between get calls.
    return newInstance(userClientProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserClient> userClientProvider) {
    return new ProfileViewModel_Factory(userClientProvider);
  }

  public static ProfileViewModel newInstance(UserClient userClient) {
    return new ProfileViewModel(userClient);
  }
}
