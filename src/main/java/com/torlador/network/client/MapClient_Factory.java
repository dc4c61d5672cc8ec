/*
 * Supplies MapClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get delegates to newInstance for a new client.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for MapClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class MapClient_Factory implements Factory<MapClient> {
  @Override
  public MapClient get() {
    return newInstance();
  }

  public static MapClient_Factory create() {
    // Every call returns the same factory, while the clients it yields differ.
    return InstanceHolder.INSTANCE;
  }

  public static MapClient newInstance() {
    return new MapClient();
  }

  private static final class InstanceHolder {
    private static final MapClient_Factory INSTANCE = new MapClient_Factory();
  }
}
