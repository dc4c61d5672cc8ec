/*
 * Supplies UserBannerRepository objects through Dagger's Factory interface. create returns one
 * shared factory, and get delegates to newInstance, which builds a new repository each time.
 */
package com.torlador.model.domain.user;

import dagger.internal.Factory;

/**
 * Factory for UserBannerRepository.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class UserBannerRepository_Factory implements Factory<UserBannerRepository> {
  @Override
  public UserBannerRepository get() {
    return newInstance();
  }

  public static UserBannerRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserBannerRepository newInstance() {
    return new UserBannerRepository();
  }

  // This holder class is initialized once, on first access, and that gives the single factory
  // instance returned by create.
  private static final class InstanceHolder {
    private static final UserBannerRepository_Factory INSTANCE = new UserBannerRepository_Factory();
  }
}
