/*
 * Creates SubscriptionViewModel instances for Dagger from three providers: a UserRepository, a
 * UserClient and a GroupClient. get() resolves all three at call time and passes them to
 * newInstance, which callers that already hold the dependencies can also call directly.
 */
package com.torlador.ui.feature.subscription;

import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.GroupClient;
import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<UserClient> clientProvider;

  private final Provider<GroupClient> groupClientProvider;

  public SubscriptionViewModel_Factory(Provider<UserRepository> repositoryProvider,
      Provider<UserClient> clientProvider, Provider<GroupClient> groupClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.groupClientProvider = groupClientProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Java evaluates the arguments left to right, so an exception from an earlier provider stops
    // the later ones from being resolved and no view model is built.
    return newInstance(repositoryProvider.get(), clientProvider.get(), groupClientProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static SubscriptionViewModel_Factory create(
      Provider<UserRepository> repositoryProvider, Provider<UserClient> clientProvider,
      Provider<GroupClient> groupClientProvider) {
    return new SubscriptionViewModel_Factory(repositoryProvider, clientProvider, groupClientProvider);
  }

  public static SubscriptionViewModel newInstance(UserRepository repository, UserClient client,
      GroupClient groupClient) {
    return new SubscriptionViewModel(repository, client, groupClient);
  }
}
