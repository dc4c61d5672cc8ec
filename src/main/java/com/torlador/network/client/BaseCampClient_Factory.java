/*
 * Provides BaseCampClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get and newInstance both build a new client with no arguments.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for BaseCampClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class BaseCampClient_Factory implements Factory<BaseCampClient> {
  @Override
  public BaseCampClient get() {
    return newInstance();
  }

  public static BaseCampClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseCampClient newInstance() {
    return new BaseCampClient();
  }

  // The holder's class initialization creates the shared factory once, at the first create call.
  private static final class InstanceHolder {
    private static final BaseCampClient_Factory INSTANCE = new BaseCampClient_Factory();
  }
}
