/*
 * Builds ForgotPasswordCreatePasswordViewModel for Dagger from a single AuthClient. The provider
 * is stored once, and each get() asks it for a client and constructs a ViewModel through
 * newInstance.
 */
package com.torlador.ui.feature.authentication;

import com.torlador.network.client.AuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordCreatePasswordViewModel_Factory implements Factory<ForgotPasswordCreatePasswordViewModel> {
  private final Provider<AuthClient> authClientProvider;

  public ForgotPasswordCreatePasswordViewModel_Factory(
      Provider<AuthClient> authClientProvider) {
    this.authClientProvider = authClientProvider;
  }

  @Override
  public ForgotPasswordCreatePasswordViewModel get() {
    // The provider is asked on every call, so each ViewModel gets whatever AuthClient the
    // provider's binding yields.
    return newInstance(authClientProvider.get());
  }

  public static ForgotPasswordCreatePasswordViewModel_Factory create(
      Provider<AuthClient> authClientProvider) {
    return new ForgotPasswordCreatePasswordViewModel_Factory(authClientProvider);
  }

  /**
   * Static so the ViewModel can be built directly from an existing AuthClient without a provider.
   */
  public static ForgotPasswordCreatePasswordViewModel newInstance(AuthClient authClient) {
    return new ForgotPasswordCreatePasswordViewModel(authClient);
  }
}
