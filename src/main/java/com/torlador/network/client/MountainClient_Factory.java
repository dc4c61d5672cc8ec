/*
 * Provides MountainClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get and newInstance both build a new client with no arguments.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for MountainClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class MountainClient_Factory implements Factory<MountainClient> {
  @Override
  public MountainClient get() {
    // Nothing is cached, so each get produces a separate MountainClient.
    return newInstance();
  }

  public static MountainClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MountainClient newInstance() {
    return new MountainClient();
  }

  private static final class InstanceHolder {
    private static final MountainClient_Factory INSTANCE = new MountainClient_Factory();
  }
}
