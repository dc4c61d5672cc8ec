/*
 * Provides AvalancheClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get and newInstance both call the no-argument constructor.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for AvalancheClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class AvalancheClient_Factory implements Factory<AvalancheClient> {
  @Override
  public AvalancheClient get() {
    return newInstance();
  }

  public static AvalancheClient_Factory create() {
    // The same factory comes back on every call, but each get still builds its own client.
    return InstanceHolder.INSTANCE;
  }

  public static AvalancheClient newInstance() {
    return new AvalancheClient();
  }

  private static final class InstanceHolder {
    private static final AvalancheClient_Factory INSTANCE = new AvalancheClient_Factory();
  }
}
