/*
 * Provides TileSourceRepository objects through Dagger's Factory interface. create returns one
 * shared factory, and get and newInstance each build a new repository using the no-argument
 * constructor.
 */
package com.torlador.model.domain.map;

import dagger.internal.Factory;

/**
 * Factory for TileSourceRepository.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class TileSourceRepository_Factory implements Factory<TileSourceRepository> {
  @Override
  public TileSourceRepository get() {
    return newInstance();
  }

  public static TileSourceRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TileSourceRepository newInstance() {
    return new TileSourceRepository();
  }

  // The shared factory is built lazily, when create first touches this holder.
  private static final class InstanceHolder {
    private static final TileSourceRepository_Factory INSTANCE = new TileSourceRepository_Factory();
  }
}
