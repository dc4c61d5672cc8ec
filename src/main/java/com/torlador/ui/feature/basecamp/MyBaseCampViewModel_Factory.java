/*
 * Creates MyBaseCampViewModel instances for Dagger from a user repository provider and a mountain
 * client provider. Construction just stores the providers. Each get call resolves both and passes
 * them to newInstance, so every call yields a new view model.
 */
package com.torlador.ui.feature.basecamp;

import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.MountainClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBaseCampViewModel_Factory implements Factory<MyBaseCampViewModel> {
  /**
   * Held as a provider so that the repository is obtained only when a view model is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MountainClient> mountainClientProvider;

  public MyBaseCampViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MountainClient> mountainClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mountainClientProvider = mountainClientProvider;
  }

  @Override
  public MyBaseCampViewModel get() {
    // The user repository is resolved before the mountain client, in constructor parameter order.
    return newInstance(userRepositoryProvider.get(), mountainClientProvider.get());
  }

  /**
   * Static entry point that wraps both providers without resolving them.
   */
  public static MyBaseCampViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MountainClient> mountainClientProvider) {
    return new MyBaseCampViewModel_Factory(userRepositoryProvider, mountainClientProvider);
  }

  public static MyBaseCampViewModel newInstance(UserRepository userRepository,
      MountainClient mountainClient) {
    // Builds the view model directly from dependencies already in hand, skipping the providers.
    return new MyBaseCampViewModel(userRepository, mountainClient);
  }
}
