/*
 * Provides UserClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get and newInstance both construct a new client.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for UserClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class UserClient_Factory implements Factory<UserClient> {
  @Override
  public UserClient get() {
    return newInstance();
  }

  public static UserClient_Factory create() {
    // The same factory is returned on every call, but each get still builds a new client.
    return InstanceHolder.INSTANCE;
  }

  public static UserClient newInstance() {
    return new UserClient();
  }

  private static final class InstanceHolder {
    private static final UserClient_Factory INSTANCE = new UserClient_Factory();
  }
}
