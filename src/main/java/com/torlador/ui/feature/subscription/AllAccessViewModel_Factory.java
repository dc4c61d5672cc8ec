/*
 * Builds AllAccessViewModel objects for Dagger from three providers: UserRepository,
 * AnalyticsClient and UserClient. The constructor and create() only store these providers. Each
 * get() call asks all three for values and passes them to newInstance, which calls the view
 * model's constructor with them in the same order.
 */
package com.torlador.ui.feature.subscription;

import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.AnalyticsClient;
import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllAccessViewModel_Factory implements Factory<AllAccessViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<UserClient> userClientProvider;

  public AllAccessViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsClient> analyticsClientProvider, Provider<UserClient> userClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsClientProvider = analyticsClientProvider;
    this.userClientProvider = userClientProvider;
  }

  @Override
  public AllAccessViewModel get() {
    // The arguments are fetched left to right: repository, then analytics client, then user
    // client. This matches newInstance's parameter list, and any reordering there must be mirrored
    // here.
    return newInstance(userRepositoryProvider.get(), analyticsClientProvider.get(), userClientProvider.get());
  }

  public static AllAccessViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsClient> analyticsClientProvider, Provider<UserClient> userClientProvider) {
    // Performs no lookups; it only captures the three providers for later get() calls.
    return new AllAccessViewModel_Factory(userRepositoryProvider, analyticsClientProvider, userClientProvider);
  }

  public static AllAccessViewModel newInstance(UserRepository userRepository,
      AnalyticsClient analyticsClient, UserClient userClient) {
    return new AllAccessViewModel(userRepository, analyticsClient, userClient);
  }
}
