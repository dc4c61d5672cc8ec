/*
 * Builds CreateAccountEnterEmailViewModel for Dagger from three dependencies: an auth client, a
 * meta client and an analytics client. The providers are kept from construction. Each get()
 * resolves all three again and passes them to newInstance, which forwards them to the ViewModel
 * constructor in that order.
 */
package com.torlador.ui.feature.authentication;

import com.torlador.network.client.AnalyticsClient;
import com.torlador.network.client.AuthClient;
import com.torlador.network.client.MetaClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountEnterEmailViewModel_Factory implements Factory<CreateAccountEnterEmailViewModel> {
  private final Provider<AuthClient> authClientProvider;

  private final Provider<MetaClient> metaClientProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  public CreateAccountEnterEmailViewModel_Factory(Provider<AuthClient> authClientProvider,
      Provider<MetaClient> metaClientProvider, Provider<AnalyticsClient> analyticsClientProvider) {
    this.authClientProvider = authClientProvider;
    this.metaClientProvider = metaClientProvider;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  @Override
  public CreateAccountEnterEmailViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order auth,
    // meta, analytics.
    return newInstance(authClientProvider.get(), metaClientProvider.get(), analyticsClientProvider.get());
  }

  public static CreateAccountEnterEmailViewModel_Factory create(
      Provider<AuthClient> authClientProvider, Provider<MetaClient> metaClientProvider,
      Provider<AnalyticsClient> analyticsClientProvider) {
    return new CreateAccountEnterEmailViewModel_Factory(authClientProvider, metaClientProvider, analyticsClientProvider);
  }

  /**
   * The parameter order must follow the ViewModel constructor; all three are distinct types, so a
   * swap fails to compile.
   */
  public static CreateAccountEnterEmailViewModel newInstance(AuthClient authClient,
      MetaClient metaClient, AnalyticsClient analyticsClient) {
    return new CreateAccountEnterEmailViewModel(authClient, metaClient, analyticsClient);
  }
}
