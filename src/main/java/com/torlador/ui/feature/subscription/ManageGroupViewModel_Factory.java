/*
 * Builds ManageGroupViewModel objects for Dagger from a UserRepository provider and a GroupClient
 * provider. Each get() call fetches fresh values from both providers and passes them to
 * newInstance, which calls the constructor.
 */
package com.torlador.ui.feature.subscription;

import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.GroupClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageGroupViewModel_Factory implements Factory<ManageGroupViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<GroupClient> clientProvider;

  public ManageGroupViewModel_Factory(Provider<UserRepository> repositoryProvider,
      Provider<GroupClient> clientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ManageGroupViewModel get() {
    // The repository is fetched first and the group client second, mirroring newInstance's
    // parameter order; swapping the providers would not compile, because their types differ.
    return newInstance(repositoryProvider.get(), clientProvider.get());
  }

  public static ManageGroupViewModel_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<GroupClient> clientProvider) {
    return new ManageGroupViewModel_Factory(repositoryProvider, clientProvider);
  }

  public static ManageGroupViewModel newInstance(UserRepository repository, GroupClient client) {
    return new ManageGroupViewModel(repository, client);
  }
}
