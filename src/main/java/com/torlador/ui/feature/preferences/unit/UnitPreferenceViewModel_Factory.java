/*
 * Builds UnitPreferenceViewModel instances for Dagger from a UserClient provider. Each get() asks
 * the provider for a client and delegates to newInstance(), the direct constructor call. create()
 * only wraps the provider.
 */
package com.torlador.ui.feature.preferences.unit;

import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitPreferenceViewModel_Factory implements Factory<UnitPreferenceViewModel> {
  private final Provider<UserClient> userClientProvider;

  public UnitPreferenceViewModel_Factory(Provider<UserClient> userClientProvider) {
    this.userClientProvider = userClientProvider;
  }

  @Override
  public UnitPreferenceViewModel get() {
    // The client is resolved on every get() call, not when the factory is built.
    return newInstance(userClientProvider.get());
  }

  public static UnitPreferenceViewModel_Factory create(Provider<UserClient> userClientProvider) {
    return new UnitPreferenceViewModel_Factory(userClientProvider);
  }

  /**
   * Lets callers that already hold a UserClient build the view model without a provider.
   */
  public static UnitPreferenceViewModel newInstance(UserClient userClient) {
    return new UnitPreferenceViewModel(userClient);
  }
}
