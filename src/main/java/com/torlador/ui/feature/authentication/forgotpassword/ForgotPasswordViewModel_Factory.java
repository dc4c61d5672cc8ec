/*
 * Builds ForgotPasswordViewModel instances for Dagger. create stores an AuthClient provider. Each
 * get call fetches a client from that provider and passes it to newInstance, which calls the view
 * model's constructor. So every get yields a separate view model.
 */
package com.torlador.ui.feature.authentication.forgotpassword;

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
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AuthClient> authClientProvider;

  public ForgotPasswordViewModel_Factory(Provider<AuthClient> authClientProvider) {
    this.authClientProvider = authClientProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(authClientProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<AuthClient> authClientProvider) {
    return new ForgotPasswordViewModel_Factory(authClientProvider);
  }

  // Can be called directly with an existing AuthClient, which skips the provider.
  public static ForgotPasswordViewModel newInstance(AuthClient authClient) {
    return new ForgotPasswordViewModel(authClient);
  }
}
