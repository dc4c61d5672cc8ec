/*
 * Builds PromoViewModel objects for Dagger from a UserClient provider. The static create stores
 * the provider, and each get fetches a client and passes it to newInstance.
 */
package com.torlador.ui.feature.profile;

import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoViewModel_Factory implements Factory<PromoViewModel> {
  private final Provider<UserClient> userClientProvider;

  public PromoViewModel_Factory(Provider<UserClient> userClientProvider) {
    this.userClientProvider = userClientProvider;
  }

  @Override
  public PromoViewModel get() {
    // The provider is read on every call, so each get returns a separate view model.
    return newInstance(userClientProvider.get());
  }

  public static PromoViewModel_Factory create(Provider<UserClient> userClientProvider) {
    return new PromoViewModel_Factory(userClientProvider);
  }

  public static PromoViewModel newInstance(UserClient userClient) {
    return new PromoViewModel(userClient);
  }
}
