/*
 * Builds ChangePasswordViewModel objects for Dagger from an AuthClient provider. The static create
 * wraps the provider, and each get call fetches an AuthClient and hands it to newInstance.
 */
package com.torlador.ui.feature.profile;

import com.torlador.network.client.AuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<AuthClient> authClientProvider;

  public ChangePasswordViewModel_Factory(Provider<AuthClient> authClientProvider) {
    this.authClientProvider = authClientProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The provider is asked anew on each call, so every get returns a separate view model.
    return newInstance(authClientProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<AuthClient> authClientProvider) {
    return new ChangePasswordViewModel_Factory(authClientProvider);
  }

  public static ChangePasswordViewModel newInstance(AuthClient authClient) {
    return new ChangePasswordViewModel(authClient);
  }
}
