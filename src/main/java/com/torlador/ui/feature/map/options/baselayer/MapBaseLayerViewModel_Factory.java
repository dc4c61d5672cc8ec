/*
 * Builds MapBaseLayerViewModel instances for Dagger from a UserRepository provider. The provider
 * itself is stored, so each get() asks it for a repository again. create() wraps a provider, and
 * get() delegates to newInstance(), the plain constructor call.
 */
package com.torlador.ui.feature.map.options.baselayer;

import com.torlador.model.domain.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapBaseLayerViewModel_Factory implements Factory<MapBaseLayerViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MapBaseLayerViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MapBaseLayerViewModel get() {
    // Whether this repository is shared or fresh depends on how the provider is bound, not on this
    // factory.
    return newInstance(userRepositoryProvider.get());
  }

  public static MapBaseLayerViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new MapBaseLayerViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Lets callers that already hold a UserRepository build the view model without a provider.
   */
  public static MapBaseLayerViewModel newInstance(UserRepository userRepository) {
    return new MapBaseLayerViewModel(userRepository);
  }
}
