/*
 * Builds CreateAccountEmailViewModel instances from providers of AuthClient and AnalyticsClient.
 * On every call, get pulls one value from each provider, auth first and analytics second, and
 * hands both to newInstance. create only stores the two providers, so nothing is resolved until
 * get runs.
 */
package com.torlador.ui.feature.authentication.createaccount;

import com.torlador.network.client.AnalyticsClient;
import com.torlador.network.client.AuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountEmailViewModel_Factory implements Factory<CreateAccountEmailViewModel> {
  private final Provider<AuthClient> authClientProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  public CreateAccountEmailViewModel_Factory(Provider<AuthClient> authClientProvider,
      Provider<AnalyticsClient> analyticsClientProvider) {
    this.authClientProvider = authClientProvider;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  @Override
  public CreateAccountEmailViewModel get() {
    return newInstance(authClientProvider.get(), analyticsClientProvider.get());
  }

  public static CreateAccountEmailViewModel_Factory create(
      Provider<AuthClient> authClientProvider, Provider<AnalyticsClient> analyticsClientProvider) {
    return new CreateAccountEmailViewModel_Factory(authClientProvider, analyticsClientProvider);
  }

  /**
   * Argument order matches the view model constructor, with the auth client first and the
   * analytics client second. Can be called directly when both clients are already at hand.
   */
  public static CreateAccountEmailViewModel newInstance(AuthClient authClient,
      AnalyticsClient analyticsClient) {
    return new CreateAccountEmailViewModel(authClient, analyticsClient);
  }
}
