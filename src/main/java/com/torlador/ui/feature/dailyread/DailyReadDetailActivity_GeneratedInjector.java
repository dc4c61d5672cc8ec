/*
 * Hilt's component implements this to inject the dependencies of a DailyReadDetailActivity.
 */
package com.torlador.ui.feature.dailyread;

public interface DailyReadDetailActivity_GeneratedInjector {
  void injectDailyReadDetailActivity(DailyReadDetailActivity activity);
}
