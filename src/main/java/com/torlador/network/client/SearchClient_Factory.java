/*
 * Provides SearchClient objects through Dagger's Factory interface. create returns one shared
 * factory, and get delegates to newInstance for a new client.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

/**
 * Factory for SearchClient.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class SearchClient_Factory implements Factory<SearchClient> {
  @Override
  public SearchClient get() {
    return newInstance();
  }

  public static SearchClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchClient newInstance() {
    return new SearchClient();
  }

  // The holder is initialized once, on first access, giving the single factory that create
  // returns.
  private static final class InstanceHolder {
    private static final SearchClient_Factory INSTANCE = new SearchClient_Factory();
  }
}
