/*
 * Builds SettingsViewModel objects for Dagger from two providers, one for UserClient and one for
 * UserRepository. get() asks each provider for a value on every call and passes both to
 * newInstance, which calls the constructor directly. create() and the constructor only store the
 * providers.
 */
package com.torlador.ui.feature.settings;

import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserClient> userClientProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SettingsViewModel_Factory(Provider<UserClient> userClientProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userClientProvider = userClientProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The providers are read in the order that newInstance expects its parameters: the client
    // first, then the repository.
    return newInstance(userClientProvider.get(), userRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<UserClient> userClientProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SettingsViewModel_Factory(userClientProvider, userRepositoryProvider);
  }

  public static SettingsViewModel newInstance(UserClient userClient,
      UserRepository userRepository) {
    return new SettingsViewModel(userClient, userRepository);
  }
}
