/*
 * Hands DailySummitClient objects to Dagger through its Factory interface; get never reuses a
 * client, since each call constructs one through newInstance.
 */
package com.torlador.network.client;

import dagger.internal.Factory;

public final class DailySummitClient_Factory implements Factory<DailySummitClient> {
  @Override
  public DailySummitClient get() {
    return newInstance();
  }

  public static DailySummitClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailySummitClient newInstance() {
    return new DailySummitClient();
  }

  /**
   * Class initialization builds INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final DailySummitClient_Factory INSTANCE = new DailySummitClient_Factory();
  }
}
