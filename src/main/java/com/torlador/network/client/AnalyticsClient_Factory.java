/*
 * Hands out AnalyticsClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get and newInstance both call the no-argument constructor.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for AnalyticsClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class AnalyticsClient_Factory implements Factory<AnalyticsClient> {
  @Override
  public AnalyticsClient get() {
    // Each call creates a new client, so this factory never shares an AnalyticsClient between
    // callers.
    return newInstance();
  }

  public static AnalyticsClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsClient newInstance() {
    return new AnalyticsClient();
  }

  private static final class InstanceHolder {
    private static final AnalyticsClient_Factory INSTANCE = new AnalyticsClient_Factory();
  }
}
