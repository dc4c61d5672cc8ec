/*
 * Supplies MountainRepository objects through Dagger's Factory interface; each get call builds a
 * new repository via newInstance.
 */
package com.torlador.model.domain.mountain;

import dagger.internal.Factory;

public final class MountainRepository_Factory implements Factory<MountainRepository> {
  @Override
  public MountainRepository get() {
    return newInstance();
  }

  public static MountainRepository_Factory create() {
    // The shared factory lives in a holder class, so it is built once, on first use.
    return InstanceHolder.INSTANCE;
  }

  public static MountainRepository newInstance() {
    return new MountainRepository();
  }

  private static final class InstanceHolder {
    private static final MountainRepository_Factory INSTANCE = new MountainRepository_Factory();
  }
}
