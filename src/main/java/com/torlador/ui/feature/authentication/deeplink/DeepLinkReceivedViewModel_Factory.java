/*
 * Builds DeepLinkReceivedViewModel instances for Dagger from four client providers. The
 * constructor and create only store the providers and do not resolve them. Each get call resolves
 * all four at that moment and passes them through newInstance, so every call yields a new view
 * model.
 */
package com.torlador.ui.feature.authentication.deeplink;

import com.torlador.network.client.AnalyticsClient;
import com.torlador.network.client.AuthClient;
import com.torlador.network.client.GroupClient;
import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkReceivedViewModel_Factory implements Factory<DeepLinkReceivedViewModel> {
  /**
   * Providers are held instead of their values, so each client is looked up only when get runs,
   * not when the factory is built.
   */
  private final Provider<AuthClient> authClientProvider;

  private final Provider<UserClient> userClientProvider;

  private final Provider<GroupClient> groupClientProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  public DeepLinkReceivedViewModel_Factory(Provider<AuthClient> authClientProvider,
      Provider<UserClient> userClientProvider, Provider<GroupClient> groupClientProvider,
      Provider<AnalyticsClient> analyticsClientProvider) {
    this.authClientProvider = authClientProvider;
    this.userClientProvider = userClientProvider;
    this.groupClientProvider = groupClientProvider;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  @Override
  public DeepLinkReceivedViewModel get() {
    // Java evaluates the arguments left to right: auth, user, group, then analytics. This matches
    // the parameter order of the view model constructor.
    return newInstance(authClientProvider.get(), userClientProvider.get(), groupClientProvider.get(), analyticsClientProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory without resolving any of
   * them.
   */
  public static DeepLinkReceivedViewModel_Factory create(Provider<AuthClient> authClientProvider,
      Provider<UserClient> userClientProvider, Provider<GroupClient> groupClientProvider,
      Provider<AnalyticsClient> analyticsClientProvider) {
    return new DeepLinkReceivedViewModel_Factory(authClientProvider, userClientProvider, groupClientProvider, analyticsClientProvider);
  }

  /**
   * Direct construction path that skips the providers, for when the four clients are already in
   * hand.
   */
  public static DeepLinkReceivedViewModel newInstance(AuthClient authClient, UserClient userClient,
      GroupClient groupClient, AnalyticsClient analyticsClient) {
    return new DeepLinkReceivedViewModel(authClient, userClient, groupClient, analyticsClient);
  }
}
