/*
 * Builds MapOverlayViewModel instances for Dagger from two providers, one for the Application and
 * one for the UserRepository. get() pulls a value from each provider on every call and hands both
 * to newInstance(), which calls the constructor directly. create() only wraps the providers.
 */
package com.torlador.ui.feature.map.options.overlay;

import android.app.Application;

import com.torlador.model.domain.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapOverlayViewModel_Factory implements Factory<MapOverlayViewModel> {
  /**
   * Kept as a provider and resolved lazily in get(), not at construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MapOverlayViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MapOverlayViewModel get() {
    // Arguments go in constructor order: the Application first, then the UserRepository.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get());
  }

  public static MapOverlayViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MapOverlayViewModel_Factory(applicationProvider, userRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static MapOverlayViewModel newInstance(Application application,
      UserRepository userRepository) {
    return new MapOverlayViewModel(application, userRepository);
  }
}
