/*
 * Sets the workerFactory field of a TorlaDorApplication instance using a Provider of
 * HiltWorkerFactory. create wraps a provider in a new injector. injectMembers asks that provider
 * for a value and passes it to the static injectWorkerFactory, which can also be called directly
 * with a ready value.
 */
package com.torlador.base;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for TorlaDorApplication.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class TorlaDorApplication_MembersInjector implements MembersInjector<TorlaDorApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public TorlaDorApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<TorlaDorApplication> create(Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new TorlaDorApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(TorlaDorApplication instance) {
    // The provider is asked again on every injection, so its own scoping decides whether repeated
    // injections share one HiltWorkerFactory.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(TorlaDorApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
