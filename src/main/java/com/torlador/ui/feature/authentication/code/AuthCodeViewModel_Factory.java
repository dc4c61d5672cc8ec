/*
 * Builds AuthCodeViewModel instances from a provider of AuthClient. get resolves a client from the
 * provider on each call and passes it to newInstance, while create only wraps the provider.
 */
package com.torlador.ui.feature.authentication.code;

import com.torlador.network.client.AuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthCodeViewModel_Factory implements Factory<AuthCodeViewModel> {
  private final Provider<AuthClient> authClientProvider;

  public AuthCodeViewModel_Factory(Provider<AuthClient> authClientProvider) {
    this.authClientProvider = authClientProvider;
  }

  @Override
  public AuthCodeViewModel get() {
    return newInstance(authClientProvider.get());
  }

  public static AuthCodeViewModel_Factory create(Provider<AuthClient> authClientProvider) {
    return new AuthCodeViewModel_Factory(authClientProvider);
  }

  /**
   * Can be called directly when a client is already at hand.
   */
  public static AuthCodeViewModel newInstance(AuthClient authClient) {
    return new AuthCodeViewModel(authClient);
  }
}
