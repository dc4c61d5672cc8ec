/*
 * Builds DailyReadDetailViewModel for Dagger. The graph supplies one Provider per constructor
 * dependency, get() pulls a value from each, and newInstance passes them to the constructor.
 */
package com.torlador.ui.feature.dailyread;

import com.torlador.model.domain.dailyread.DailyReadRepository;
import com.torlador.network.client.DailyReadClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyReadDetailViewModel_Factory implements Factory<DailyReadDetailViewModel> {
  private final Provider<DailyReadClient> dailyReadClientProvider;

  private final Provider<DailyReadRepository> dailyReadRepositoryProvider;

  public DailyReadDetailViewModel_Factory(Provider<DailyReadClient> dailyReadClientProvider,
      Provider<DailyReadRepository> dailyReadRepositoryProvider) {
    this.dailyReadClientProvider = dailyReadClientProvider;
    this.dailyReadRepositoryProvider = dailyReadRepositoryProvider;
  }

  @Override
  public DailyReadDetailViewModel get() {
    // Both providers are asked again on every call, so each get() returns a new view model.
    // Whether the client and repository are shared between view models depends on the scope of
    // their bindings.
    return newInstance(dailyReadClientProvider.get(), dailyReadRepositoryProvider.get());
  }

  public static DailyReadDetailViewModel_Factory create(
      Provider<DailyReadClient> dailyReadClientProvider,
      Provider<DailyReadRepository> dailyReadRepositoryProvider) {
    return new DailyReadDetailViewModel_Factory(dailyReadClientProvider, dailyReadRepositoryProvider);
  }

  /**
   * Direct constructor call with no provider lookup, for callers that already hold both
   * dependencies. The argument order matches the constructor's.
   */
  public static DailyReadDetailViewModel newInstance(DailyReadClient dailyReadClient,
      DailyReadRepository dailyReadRepository) {
    return new DailyReadDetailViewModel(dailyReadClient, dailyReadRepository);
  }
}
