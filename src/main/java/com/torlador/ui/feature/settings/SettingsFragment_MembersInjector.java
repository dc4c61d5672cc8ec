/*
 * Fills the authClient and userClient fields of a SettingsFragment from two providers held since
 * construction. Each injectMembers call asks each provider once, auth first and then user, and
 * hands the results to static setters that callers may also use to assign one field directly.
 */
package com.torlador.ui.feature.settings;

import com.torlador.network.client.AuthClient;
import com.torlador.network.client.UserClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AuthClient> authClientProvider;

  private final Provider<UserClient> userClientProvider;

  public SettingsFragment_MembersInjector(Provider<AuthClient> authClientProvider,
      Provider<UserClient> userClientProvider) {
    this.authClientProvider = authClientProvider;
    this.userClientProvider = userClientProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<AuthClient> authClientProvider,
      Provider<UserClient> userClientProvider) {
    return new SettingsFragment_MembersInjector(authClientProvider, userClientProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // If the auth provider throws, userClient stays unset because the second get never runs.
    injectAuthClient(instance, authClientProvider.get());
    injectUserClient(instance, userClientProvider.get());
  }

  public static void injectAuthClient(SettingsFragment instance, AuthClient authClient) {
    instance.authClient = authClient;
  }

  public static void injectUserClient(SettingsFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }
}
