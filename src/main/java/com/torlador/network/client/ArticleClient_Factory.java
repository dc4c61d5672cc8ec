/*
 * Hands out ArticleClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get and newInstance both call the no-argument constructor.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for ArticleClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class ArticleClient_Factory implements Factory<ArticleClient> {
  @Override
  public ArticleClient get() {
    return newInstance();
  }

  public static ArticleClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticleClient newInstance() {
    return new ArticleClient();
  }

  // The JVM initializes this holder on the first create call, building the shared factory exactly
  // once.
  private static final class InstanceHolder {
    private static final ArticleClient_Factory INSTANCE = new ArticleClient_Factory();
  }
}
