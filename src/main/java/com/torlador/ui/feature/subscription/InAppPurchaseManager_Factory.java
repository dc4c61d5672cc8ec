/*
 * Builds InAppPurchaseManager objects for the dependency graph: get() asks the stored provider for
 * a UserClient at call time and passes it to newInstance, so every get() call makes a new manager.
 */
package com.torlador.ui.feature.subscription;

import com.torlador.network.client.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppPurchaseManager_Factory implements Factory<InAppPurchaseManager> {
  private final Provider<UserClient> userClientProvider;

  public InAppPurchaseManager_Factory(Provider<UserClient> userClientProvider) {
    this.userClientProvider = userClientProvider;
  }

  @Override
  public InAppPurchaseManager get() {
    return newInstance(userClientProvider.get());
  }

  public static InAppPurchaseManager_Factory create(Provider<UserClient> userClientProvider) {
    return new InAppPurchaseManager_Factory(userClientProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a UserClient.
   */
  public static InAppPurchaseManager newInstance(UserClient userClient) {
    return new InAppPurchaseManager(userClient);
  }
}
