/*
 * Builds LoginWithPasswordViewModel instances for Dagger. get() asks the stored provider for an
 * AuthClient and passes it to newInstance, which calls the constructor.
 */
package com.torlador.ui.feature.authentication.login;

import com.torlador.network.client.AuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithPasswordViewModel_Factory implements Factory<LoginWithPasswordViewModel> {
  private final Provider<AuthClient> authClientProvider;

  public LoginWithPasswordViewModel_Factory(Provider<AuthClient> authClientProvider) {
    this.authClientProvider = authClientProvider;
  }

  @Override
  public LoginWithPasswordViewModel get() {
    // The provider is queried on every get(), so each view model receives whatever AuthClient that
    // binding yields at that moment.
    return newInstance(authClientProvider.get());
  }

  public static LoginWithPasswordViewModel_Factory create(Provider<AuthClient> authClientProvider) {
    return new LoginWithPasswordViewModel_Factory(authClientProvider);
  }

  public static LoginWithPasswordViewModel newInstance(AuthClient authClient) {
    return new LoginWithPasswordViewModel(authClient);
  }
}
