/*
 * Hands out AuthClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get delegates to newInstance for a new client.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for AuthClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class AuthClient_Factory implements Factory<AuthClient> {
  @Override
  public AuthClient get() {
    // There is no caching, so each get yields a distinct AuthClient.
    return newInstance();
  }

  public static AuthClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthClient newInstance() {
    return new AuthClient();
  }

  private static final class InstanceHolder {
    private static final AuthClient_Factory INSTANCE = new AuthClient_Factory();
  }
}
