/*
 * Builds AvalancheRouter objects for Dagger. The factory keeps two providers, and each get call
 * takes an AvalancheClient and an AvalancheZoneRepository from them and passes both to
 * newInstance, which calls the router's constructor. create is the static way to build the factory
 * during wiring. newInstance also lets callers build a router from values they already hold.
 */
package com.torlador.ui.feature.applinks.router;

import com.torlador.model.domain.avalanche.AvalancheZoneRepository;
import com.torlador.network.client.AvalancheClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AvalancheRouter_Factory implements Factory<AvalancheRouter> {
  private final Provider<AvalancheClient> avalancheClientProvider;

  private final Provider<AvalancheZoneRepository> avalancheRepositoryProvider;

  public AvalancheRouter_Factory(Provider<AvalancheClient> avalancheClientProvider,
      Provider<AvalancheZoneRepository> avalancheRepositoryProvider) {
    this.avalancheClientProvider = avalancheClientProvider;
    this.avalancheRepositoryProvider = avalancheRepositoryProvider;
  }

  @Override
  public AvalancheRouter get() {
    // The providers are read on every call, so each router gets whatever instances those providers
    // return at that moment.
    return newInstance(avalancheClientProvider.get(), avalancheRepositoryProvider.get());
  }

  public static AvalancheRouter_Factory create(
      Provider<AvalancheClient> avalancheClientProvider,
      Provider<AvalancheZoneRepository> avalancheRepositoryProvider) {
    return new AvalancheRouter_Factory(avalancheClientProvider, avalancheRepositoryProvider);
  }

  public static AvalancheRouter newInstance(AvalancheClient avalancheClient,
      AvalancheZoneRepository avalancheRepository) {
    return new AvalancheRouter(avalancheClient, avalancheRepository);
  }
}
