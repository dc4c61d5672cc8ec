/*
 * Provides DailyReadClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get delegates to newInstance, which constructs a new client.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for DailyReadClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class DailyReadClient_Factory implements Factory<DailyReadClient> {
  @Override
  public DailyReadClient get() {
    // get keeps no state, so two calls return two separate DailyReadClient objects.
    return newInstance();
  }

  public static DailyReadClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyReadClient newInstance() {
    return new DailyReadClient();
  }

  private static final class InstanceHolder {
    private static final DailyReadClient_Factory INSTANCE = new DailyReadClient_Factory();
  }
}
