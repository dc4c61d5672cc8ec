/*
 * Fills BaseCampFragment's baseCampClient field. injectMembers asks the stored provider for a
 * client and hands it to the static setter, which assigns the field directly.
 */
package com.torlador.ui.feature.basecamp;

import com.torlador.network.client.BaseCampClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCampFragment_MembersInjector implements MembersInjector<BaseCampFragment> {
  private final Provider<BaseCampClient> baseCampClientProvider;

  public BaseCampFragment_MembersInjector(Provider<BaseCampClient> baseCampClientProvider) {
    this.baseCampClientProvider = baseCampClientProvider;
  }

  public static MembersInjector<BaseCampFragment> create(
      Provider<BaseCampClient> baseCampClientProvider) {
    return new BaseCampFragment_MembersInjector(baseCampClientProvider);
  }

  @Override
  public void injectMembers(BaseCampFragment instance) {
    injectBaseCampClient(instance, baseCampClientProvider.get());
  }

  public static void injectBaseCampClient(BaseCampFragment instance,
      BaseCampClient baseCampClient) {
    // A direct write, so the field must not be private; any value already there is overwritten.
    instance.baseCampClient = baseCampClient;
  }
}
