/*
 * Supplies DeepLinkSentViewModel instances to Dagger from auth and user client providers. The
 * providers are stored at construction and resolved only inside get, which builds a new view model
 * on every call.
 */
package com.torlador.ui.feature.authentication.deeplink;

import com.torlador.network.client.AuthClient;
import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkSentViewModel_Factory implements Factory<DeepLinkSentViewModel> {
  private final Provider<AuthClient> authClientProvider;

  private final Provider<UserClient> userClientProvider;

  public DeepLinkSentViewModel_Factory(Provider<AuthClient> authClientProvider,
      Provider<UserClient> userClientProvider) {
    this.authClientProvider = authClientProvider;
    this.userClientProvider = userClientProvider;
  }

  @Override
  public DeepLinkSentViewModel get() {
    // The auth client is resolved before the user client, matching the constructor's parameter
    // order.
    return newInstance(authClientProvider.get(), userClientProvider.get());
  }

  /**
   * Wraps the two providers in a new factory and resolves neither of them.
   */
  public static DeepLinkSentViewModel_Factory create(Provider<AuthClient> authClientProvider,
      Provider<UserClient> userClientProvider) {
    return new DeepLinkSentViewModel_Factory(authClientProvider, userClientProvider);
  }

  /**
   * Builds the view model directly from ready clients, bypassing the providers.
   */
  public static DeepLinkSentViewModel newInstance(AuthClient authClient, UserClient userClient) {
    return new DeepLinkSentViewModel(authClient, userClient);
  }
}
