/*
 * Builds DeleteAccountViewModel objects for Dagger from a UserClient provider and a UserRepository
 * provider. The static create stores both providers. Each get pulls one value from each provider
 * and passes them to newInstance, which calls the constructor with the client first and the
 * repository second.
 */
package com.torlador.ui.feature.profile;

import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<UserClient> userClientProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DeleteAccountViewModel_Factory(Provider<UserClient> userClientProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userClientProvider = userClientProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Both providers are read on every call, so each get creates a fresh view model rather than
    // reusing an earlier one.
    return newInstance(userClientProvider.get(), userRepositoryProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(Provider<UserClient> userClientProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DeleteAccountViewModel_Factory(userClientProvider, userRepositoryProvider);
  }

  /**
   * Argument order matches the view model constructor: the client comes before the repository.
   */
  public static DeleteAccountViewModel newInstance(UserClient userClient,
      UserRepository userRepository) {
    return new DeleteAccountViewModel(userClient, userRepository);
  }
}
