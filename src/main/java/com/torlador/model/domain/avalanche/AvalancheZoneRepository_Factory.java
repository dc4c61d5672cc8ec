/*
 * Supplies AvalancheZoneRepository objects through Dagger's Factory interface. create returns one
 * shared factory, and both get and newInstance build a new repository with the no-argument
 * constructor.
 */
package com.torlador.model.domain.avalanche;

import dagger.internal.Factory;

/**
 * Factory for AvalancheZoneRepository.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class AvalancheZoneRepository_Factory implements Factory<AvalancheZoneRepository> {
  @Override
  public AvalancheZoneRepository get() {
    // Nothing is cached here, so each get call returns a distinct repository.
    return newInstance();
  }

  public static AvalancheZoneRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvalancheZoneRepository newInstance() {
    return new AvalancheZoneRepository();
  }

  private static final class InstanceHolder {
    private static final AvalancheZoneRepository_Factory INSTANCE = new AvalancheZoneRepository_Factory();
  }
}
