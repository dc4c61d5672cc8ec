/*
 * Supplies MetaClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get and newInstance both call the no-argument constructor.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for MetaClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class MetaClient_Factory implements Factory<MetaClient> {
  @Override
  public MetaClient get() {
    return newInstance();
  }

  public static MetaClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MetaClient newInstance() {
    return new MetaClient();
  }

  // Class initialization of this holder builds the shared factory once, on first use.
  private static final class InstanceHolder {
    private static final MetaClient_Factory INSTANCE = new MetaClient_Factory();
  }
}
