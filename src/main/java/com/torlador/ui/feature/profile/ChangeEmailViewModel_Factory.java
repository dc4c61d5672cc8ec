/*
 * Builds ChangeEmailViewModel objects for Dagger from a UserClient provider and a ValidationClient
 * provider. The static create wraps the two providers once. Each later get call asks both
 * providers for a value and passes the pair to newInstance, which runs the view model's
 * constructor.
 */
package com.torlador.ui.feature.profile;

import com.torlador.network.client.UserClient;
import com.torlador.network.client.ValidationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<UserClient> userClientProvider;

  private final Provider<ValidationClient> validationClientProvider;

  public ChangeEmailViewModel_Factory(Provider<UserClient> userClientProvider,
      Provider<ValidationClient> validationClientProvider) {
    this.userClientProvider = userClientProvider;
    this.validationClientProvider = validationClientProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // The providers are queried on every call, UserClient first, so each get makes a new view
    // model holding whatever instances the providers hand out at that moment.
    return newInstance(userClientProvider.get(), validationClientProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(Provider<UserClient> userClientProvider,
      Provider<ValidationClient> validationClientProvider) {
    return new ChangeEmailViewModel_Factory(userClientProvider, validationClientProvider);
  }

  /**
   * Builds the view model straight from ready clients, without providers, so callers that already
   * hold them can skip the factory object.
   */
  public static ChangeEmailViewModel newInstance(UserClient userClient,
      ValidationClient validationClient) {
    return new ChangeEmailViewModel(userClient, validationClient);
  }
}
