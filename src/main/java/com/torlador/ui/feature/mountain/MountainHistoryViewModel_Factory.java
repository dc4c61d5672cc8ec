/*
 * Builds MountainHistoryViewModel instances from three providers: a mountain repository, a user
 * repository and a mountain client. get() resolves all three and passes them to newInstance, which
 * calls the constructor. create() only wraps the providers.
 */
package com.torlador.ui.feature.mountain;

import com.torlador.model.domain.mountain.MountainRepository;
import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.MountainClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MountainHistoryViewModel_Factory implements Factory<MountainHistoryViewModel> {
  private final Provider<MountainRepository> mountainRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MountainClient> clientProvider;

  public MountainHistoryViewModel_Factory(Provider<MountainRepository> mountainRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<MountainClient> clientProvider) {
    this.mountainRepositoryProvider = mountainRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MountainHistoryViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order on every call: mountain repository, user repository, client.
    return newInstance(mountainRepositoryProvider.get(), userRepositoryProvider.get(), clientProvider.get());
  }

  public static MountainHistoryViewModel_Factory create(
      Provider<MountainRepository> mountainRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<MountainClient> clientProvider) {
    return new MountainHistoryViewModel_Factory(mountainRepositoryProvider, userRepositoryProvider, clientProvider);
  }

  /**
   * Lets a caller build the view model from values it already holds, bypassing the providers.
   */
  public static MountainHistoryViewModel newInstance(MountainRepository mountainRepository,
      UserRepository userRepository, MountainClient client) {
    return new MountainHistoryViewModel(mountainRepository, userRepository, client);
  }
}
