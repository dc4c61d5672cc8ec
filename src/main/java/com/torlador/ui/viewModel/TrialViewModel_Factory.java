/*
 * Lets the dependency graph create TrialViewModel with its two network clients. The clients are
 * looked up through providers when the view model is built, not when the factory is made.
 */
package com.torlador.ui.viewModel;

import com.torlador.network.client.MetaClient;
import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TrialViewModel on every get(); the argument order follows the constructor: user
 * client, then meta client.
 */
public final class TrialViewModel_Factory implements Factory<TrialViewModel> {
  private final Provider<UserClient> userClientProvider;

  private final Provider<MetaClient> metaClientProvider;

  public TrialViewModel_Factory(Provider<UserClient> userClientProvider,
      Provider<MetaClient> metaClientProvider) {
    this.userClientProvider = userClientProvider;
    this.metaClientProvider = metaClientProvider;
  }

  @Override
  public TrialViewModel get() {
    // Each call asks both providers again, so whether clients are shared depends on how they are
    // bound.
    return newInstance(userClientProvider.get(), metaClientProvider.get());
  }

  public static TrialViewModel_Factory create(Provider<UserClient> userClientProvider,
      Provider<MetaClient> metaClientProvider) {
    return new TrialViewModel_Factory(userClientProvider, metaClientProvider);
  }

  /**
   * Builds directly from given clients, without going through any provider.
   */
  public static TrialViewModel newInstance(UserClient userClient, MetaClient metaClient) {
    return new TrialViewModel(userClient, metaClient);
  }
}
