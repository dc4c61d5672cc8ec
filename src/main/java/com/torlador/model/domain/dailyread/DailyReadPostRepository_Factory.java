/*
 * Supplies DailyReadPostRepository objects through Dagger's Factory interface. create returns a
 * single shared factory, and get and newInstance each call the no-argument constructor.
 */
package com.torlador.model.domain.dailyread;

import dagger.internal.Factory;

/**
 * Factory for DailyReadPostRepository.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class DailyReadPostRepository_Factory implements Factory<DailyReadPostRepository> {
  @Override
  public DailyReadPostRepository get() {
    return newInstance();
  }

  public static DailyReadPostRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyReadPostRepository newInstance() {
    return new DailyReadPostRepository();
  }

  // The JVM initializes this holder class only once, the first time create reads INSTANCE, so
  // every caller gets the same factory.
  private static final class InstanceHolder {
    private static final DailyReadPostRepository_Factory INSTANCE = new DailyReadPostRepository_Factory();
  }
}
