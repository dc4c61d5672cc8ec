/*
 * Supplies ValidationClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get and newInstance both call the no-argument constructor.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for ValidationClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class ValidationClient_Factory implements Factory<ValidationClient> {
  @Override
  public ValidationClient get() {
    return newInstance();
  }

  public static ValidationClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidationClient newInstance() {
    return new ValidationClient();
  }

  // The JVM initializes this holder when create first reads INSTANCE, so the shared factory is
  // built only once.
  private static final class InstanceHolder {
    private static final ValidationClient_Factory INSTANCE = new ValidationClient_Factory();
  }
}
