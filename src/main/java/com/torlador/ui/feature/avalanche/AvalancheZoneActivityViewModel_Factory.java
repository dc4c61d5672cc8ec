/*
 * Creates AvalancheZoneActivityViewModel instances for Dagger from an avalanche client provider
 * and a zone repository provider. Construction only stores the providers. Each get call resolves
 * both at that moment and passes them to newInstance, so every call produces a separate view
 * model.
 */
package com.torlador.ui.feature.avalanche;

import com.torlador.model.domain.avalanche.AvalancheZoneRepository;
import com.torlador.network.client.AvalancheClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvalancheZoneActivityViewModel_Factory implements Factory<AvalancheZoneActivityViewModel> {
  /**
   * Keeping the provider rather than the client defers the lookup until a view model is actually
   * built.
   */
  private final Provider<AvalancheClient> avalancheClientProvider;

  private final Provider<AvalancheZoneRepository> avalancheZoneRepositoryProvider;

  public AvalancheZoneActivityViewModel_Factory(Provider<AvalancheClient> avalancheClientProvider,
      Provider<AvalancheZoneRepository> avalancheZoneRepositoryProvider) {
    this.avalancheClientProvider = avalancheClientProvider;
    this.avalancheZoneRepositoryProvider = avalancheZoneRepositoryProvider;
  }

  @Override
  public AvalancheZoneActivityViewModel get() {
    // The client is resolved before the repository, in the same order as the constructor
    // parameters.
    return newInstance(avalancheClientProvider.get(), avalancheZoneRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them.
   */
  public static AvalancheZoneActivityViewModel_Factory create(
      Provider<AvalancheClient> avalancheClientProvider,
      Provider<AvalancheZoneRepository> avalancheZoneRepositoryProvider) {
    return new AvalancheZoneActivityViewModel_Factory(avalancheClientProvider, avalancheZoneRepositoryProvider);
  }

  public static AvalancheZoneActivityViewModel newInstance(AvalancheClient avalancheClient,
      AvalancheZoneRepository avalancheZoneRepository) {
    // Construction path for callers that already hold both dependencies, with no providers
    // involved.
    return new AvalancheZoneActivityViewModel(avalancheClient, avalancheZoneRepository);
  }
}
