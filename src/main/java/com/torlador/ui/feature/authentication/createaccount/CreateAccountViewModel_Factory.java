/*
 * Builds CreateAccountViewModel instances for Dagger. create stores providers for the auth and
 * analytics clients. Each get call asks both providers for a client and passes the pair to
 * newInstance, which calls the view model's constructor. newInstance can also be called directly
 * with existing clients, which skips the providers entirely.
 */
package com.torlador.ui.feature.authentication.createaccount;

import com.torlador.network.client.AnalyticsClient;
import com.torlador.network.client.AuthClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<AuthClient> authClientProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  public CreateAccountViewModel_Factory(Provider<AuthClient> authClientProvider,
      Provider<AnalyticsClient> analyticsClientProvider) {
    this.authClientProvider = authClientProvider;
    this.analyticsClientProvider = analyticsClientProvider;
  }

  // Returns a new view model on every call. The providers are queried in constructor order: auth
  // first, then analytics.
  @Override
  public CreateAccountViewModel get() {
    return newInstance(authClientProvider.get(), analyticsClientProvider.get());
  }

  public static CreateAccountViewModel_Factory create(Provider<AuthClient> authClientProvider,
      Provider<AnalyticsClient> analyticsClientProvider) {
    return new CreateAccountViewModel_Factory(authClientProvider, analyticsClientProvider);
  }

  public static CreateAccountViewModel newInstance(AuthClient authClient,
      AnalyticsClient analyticsClient) {
    return new CreateAccountViewModel(authClient, analyticsClient);
  }
}
