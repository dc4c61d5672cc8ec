/*
 * Builds LoginWithCodeViewModel instances from a provider of AuthClient. get asks the provider for
 * a client on each call and passes it to newInstance. create only wraps the provider, so no client
 * is resolved until get runs.
 */
package com.torlador.ui.feature.authentication.login;

import com.torlador.network.client.AuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithCodeViewModel_Factory implements Factory<LoginWithCodeViewModel> {
  private final Provider<AuthClient> authClientProvider;

  public LoginWithCodeViewModel_Factory(Provider<AuthClient> authClientProvider) {
    this.authClientProvider = authClientProvider;
  }

  @Override
  public LoginWithCodeViewModel get() {
    return newInstance(authClientProvider.get());
  }

  public static LoginWithCodeViewModel_Factory create(Provider<AuthClient> authClientProvider) {
    return new LoginWithCodeViewModel_Factory(authClientProvider);
  }

  /**
   * Can be called directly when a client is already at hand.
   */
  public static LoginWithCodeViewModel newInstance(AuthClient authClient) {
    return new LoginWithCodeViewModel(authClient);
  }
}
