/*
 * Supplies GroupClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get and newInstance both build a new client.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for GroupClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class GroupClient_Factory implements Factory<GroupClient> {
  @Override
  public GroupClient get() {
    // No instance is reused, so each get call yields a distinct GroupClient.
    return newInstance();
  }

  public static GroupClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupClient newInstance() {
    return new GroupClient();
  }

  private static final class InstanceHolder {
    private static final GroupClient_Factory INSTANCE = new GroupClient_Factory();
  }
}
