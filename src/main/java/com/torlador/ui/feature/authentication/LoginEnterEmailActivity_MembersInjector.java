/*
 * Sets the ValidationClient field of LoginEnterEmailActivity. injectMembers takes a value from the
 * stored provider and passes it to the static injectValidationClient, which assigns the field on
 * the given activity.
 */
package com.torlador.ui.feature.authentication;

import com.torlador.network.client.ValidationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginEnterEmailActivity_MembersInjector implements MembersInjector<LoginEnterEmailActivity> {
  private final Provider<ValidationClient> validationClientProvider;

  public LoginEnterEmailActivity_MembersInjector(
      Provider<ValidationClient> validationClientProvider) {
    this.validationClientProvider = validationClientProvider;
  }

  public static MembersInjector<LoginEnterEmailActivity> create(
      Provider<ValidationClient> validationClientProvider) {
    return new LoginEnterEmailActivity_MembersInjector(validationClientProvider);
  }

  @Override
  public void injectMembers(LoginEnterEmailActivity instance) {
    // A new provider lookup is made on every injection, so injecting twice may replace the field
    // with a different client.
    injectValidationClient(instance, validationClientProvider.get());
  }

  /**
   * Assigns the field directly, so validationClient must stay visible to this package; a private
   * field would not compile.
   */
  public static void injectValidationClient(LoginEnterEmailActivity instance,
      ValidationClient validationClient) {
    instance.validationClient = validationClient;
  }
}
