/*
 * Supplies FeedbackClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get and newInstance both call the no-argument constructor.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for FeedbackClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class FeedbackClient_Factory implements Factory<FeedbackClient> {
  @Override
  public FeedbackClient get() {
    return newInstance();
  }

  public static FeedbackClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackClient newInstance() {
    return new FeedbackClient();
  }

  // The holder is loaded lazily, so the single factory is built only when create first reads
  // INSTANCE.
  private static final class InstanceHolder {
    private static final FeedbackClient_Factory INSTANCE = new FeedbackClient_Factory();
  }
}
