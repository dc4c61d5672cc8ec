/*
 * Builds DailyReadRouter objects for Dagger. The factory stores three providers: a
 * DailyReadClient, a DailyReadRepository and a DailyReadPostRepository. On each get it pulls one
 * value from each provider and passes all three to newInstance, which calls the router's
 * constructor. create is the static way to build the factory during wiring.
 */
package com.torlador.ui.feature.applinks.router;

import com.torlador.model.domain.dailyread.DailyReadPostRepository;
import com.torlador.model.domain.dailyread.DailyReadRepository;
import com.torlador.network.client.DailyReadClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DailyReadRouter_Factory implements Factory<DailyReadRouter> {
  private final Provider<DailyReadClient> clientProvider;

  private final Provider<DailyReadRepository> dailyReadRepositoryProvider;

  private final Provider<DailyReadPostRepository> dailyReadPostRepositoryProvider;

  public DailyReadRouter_Factory(Provider<DailyReadClient> clientProvider,
      Provider<DailyReadRepository> dailyReadRepositoryProvider,
      Provider<DailyReadPostRepository> dailyReadPostRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.dailyReadRepositoryProvider = dailyReadRepositoryProvider;
    this.dailyReadPostRepositoryProvider = dailyReadPostRepositoryProvider;
  }

  @Override
  public DailyReadRouter get() {
    // The argument order must match newInstance and the constructor: client first, then the read
    // repository, then the post repository. The two repository types differ, so a swap would not
    // compile.
    return newInstance(clientProvider.get(), dailyReadRepositoryProvider.get(), dailyReadPostRepositoryProvider.get());
  }

  public static DailyReadRouter_Factory create(Provider<DailyReadClient> clientProvider,
      Provider<DailyReadRepository> dailyReadRepositoryProvider,
      Provider<DailyReadPostRepository> dailyReadPostRepositoryProvider) {
    return new DailyReadRouter_Factory(clientProvider, dailyReadRepositoryProvider, dailyReadPostRepositoryProvider);
  }

  // This method builds a router directly from values the caller already has, with no providers
  // involved.
  public static DailyReadRouter newInstance(DailyReadClient client,
      DailyReadRepository dailyReadRepository, DailyReadPostRepository dailyReadPostRepository) {
    return new DailyReadRouter(client, dailyReadRepository, dailyReadPostRepository);
  }
}
