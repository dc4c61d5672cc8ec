/*
 * Builds LoginEnterEmailViewModel for Dagger. Each get() fetches an AuthClient from the stored
 * provider and constructs the ViewModel through newInstance.
 */
package com.torlador.ui.feature.authentication;

import com.torlador.network.client.AuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginEnterEmailViewModel_Factory implements Factory<LoginEnterEmailViewModel> {
  private final Provider<AuthClient> authClientProvider;

  public LoginEnterEmailViewModel_Factory(Provider<AuthClient> authClientProvider) {
    this.authClientProvider = authClientProvider;
  }

  @Override
  public LoginEnterEmailViewModel get() {
    // Nothing is cached, so each call asks the provider again.
    return newInstance(authClientProvider.get());
  }

  public static LoginEnterEmailViewModel_Factory create(Provider<AuthClient> authClientProvider) {
    return new LoginEnterEmailViewModel_Factory(authClientProvider);
  }

  /**
   * Lets code that already holds an AuthClient build the ViewModel without a provider.
   */
  public static LoginEnterEmailViewModel newInstance(AuthClient authClient) {
    return new LoginEnterEmailViewModel(authClient);
  }
}
