/*
 * Declares the one method a component uses to inject DailySummitDetailActivity.
 */
package com.torlador.ui.feature.dailysummit;

public interface DailySummitDetailActivity_GeneratedInjector {
  void injectDailySummitDetailActivity(DailySummitDetailActivity dailySummitDetailActivity);
}
