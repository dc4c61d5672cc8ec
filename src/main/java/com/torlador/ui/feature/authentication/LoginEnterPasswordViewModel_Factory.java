/*
 * Builds LoginEnterPasswordViewModel for Dagger from one AuthClient. get() asks the stored
 * provider for a client on each call and passes it to newInstance, which runs the constructor.
 */
package com.torlador.ui.feature.authentication;

import com.torlador.network.client.AuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginEnterPasswordViewModel_Factory implements Factory<LoginEnterPasswordViewModel> {
  private final Provider<AuthClient> authClientProvider;

  public LoginEnterPasswordViewModel_Factory(Provider<AuthClient> authClientProvider) {
    this.authClientProvider = authClientProvider;
  }

  @Override
  public LoginEnterPasswordViewModel get() {
    // The provider is consulted every time, so the client's lifetime is set by its binding and not
    // by this factory.
    return newInstance(authClientProvider.get());
  }

  public static LoginEnterPasswordViewModel_Factory create(
      Provider<AuthClient> authClientProvider) {
    return new LoginEnterPasswordViewModel_Factory(authClientProvider);
  }

  /**
   * Static so the ViewModel can be built directly from a client the caller already holds.
   */
  public static LoginEnterPasswordViewModel newInstance(AuthClient authClient) {
    return new LoginEnterPasswordViewModel(authClient);
  }
}
