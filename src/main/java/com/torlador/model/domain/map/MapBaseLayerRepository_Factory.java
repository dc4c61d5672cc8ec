/*
 * Supplies MapBaseLayerRepository objects through Dagger's Factory interface. create returns one
 * shared factory, and both get and newInstance construct a new repository with no arguments.
 */
package com.torlador.model.domain.map;

import dagger.internal.Factory;

/**
 * Factory for MapBaseLayerRepository.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class MapBaseLayerRepository_Factory implements Factory<MapBaseLayerRepository> {
  @Override
  public MapBaseLayerRepository get() {
    // get holds no state, so two calls produce two separate repositories.
    return newInstance();
  }

  public static MapBaseLayerRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapBaseLayerRepository newInstance() {
    return new MapBaseLayerRepository();
  }

  private static final class InstanceHolder {
    private static final MapBaseLayerRepository_Factory INSTANCE = new MapBaseLayerRepository_Factory();
  }
}
