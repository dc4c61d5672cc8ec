/*
 * Creates BaseCampFragmentViewModel instances for Dagger from a single BaseCampClient provider.
 * The provider is stored at construction, and get resolves it anew on each call to build a fresh
 * view model.
 */
package com.torlador.ui.feature.basecamp;

import com.torlador.network.client.BaseCampClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseCampFragmentViewModel_Factory implements Factory<BaseCampFragmentViewModel> {
  private final Provider<BaseCampClient> baseCampClientProvider;

  public BaseCampFragmentViewModel_Factory(Provider<BaseCampClient> baseCampClientProvider) {
    this.baseCampClientProvider = baseCampClientProvider;
  }

  @Override
  public BaseCampFragmentViewModel get() {
    // The client is looked up only here, not in the constructor.
    return newInstance(baseCampClientProvider.get());
  }

  public static BaseCampFragmentViewModel_Factory create(
      Provider<BaseCampClient> baseCampClientProvider) {
    return new BaseCampFragmentViewModel_Factory(baseCampClientProvider);
  }

  /**
   * Builds the view model straight from an existing client, without a provider.
   */
  public static BaseCampFragmentViewModel newInstance(BaseCampClient baseCampClient) {
    return new BaseCampFragmentViewModel(baseCampClient);
  }
}
