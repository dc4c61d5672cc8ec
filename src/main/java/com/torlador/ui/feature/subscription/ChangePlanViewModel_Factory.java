/*
 * Builds ChangePlanViewModel objects for Dagger from a UserRepository provider and an
 * AnalyticsClient provider. create() and the constructor only store the providers. Each get() call
 * fetches one value from each provider and passes them to newInstance, which calls the
 * constructor.
 */
package com.torlador.ui.feature.subscription;

import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.AnalyticsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePlanViewModel_Factory implements Factory<ChangePlanViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  public ChangePlanViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsClient> analyticsClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  @Override
  public ChangePlanViewModel get() {
    // The repository is fetched before the analytics client, matching the order of newInstance's
    // parameters; a provider that fails stops construction before the view model is built.
    return newInstance(userRepositoryProvider.get(), analyticsClientProvider.get());
  }

  public static ChangePlanViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsClient> analyticsClientProvider) {
    return new ChangePlanViewModel_Factory(userRepositoryProvider, analyticsClientProvider);
  }

  public static ChangePlanViewModel newInstance(UserRepository userRepository,
      AnalyticsClient analyticsClient) {
    return new ChangePlanViewModel(userRepository, analyticsClient);
  }
}
