/*
 * Provides DailyReadRepository objects through Dagger's Factory interface. create hands back one
 * shared factory, and get delegates to newInstance, which builds a new repository.
 */
package com.torlador.model.domain.dailyread;

import dagger.internal.Factory;

/**
 * Factory for DailyReadRepository.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class DailyReadRepository_Factory implements Factory<DailyReadRepository> {
  @Override
  public DailyReadRepository get() {
    return newInstance();
  }

  public static DailyReadRepository_Factory create() {
    // Repeated calls return the same factory object, while the repositories it yields differ on
    // every get.
    return InstanceHolder.INSTANCE;
  }

  public static DailyReadRepository newInstance() {
    return new DailyReadRepository();
  }

  private static final class InstanceHolder {
    private static final DailyReadRepository_Factory INSTANCE = new DailyReadRepository_Factory();
  }
}
