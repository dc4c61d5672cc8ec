/*
 * Hilt's component implements this to inject the dependencies of a GetStartedActivity.
 */
package com.torlador.ui.feature.getstarted;

public interface GetStartedActivity_GeneratedInjector {
  void injectGetStartedActivity(GetStartedActivity activity);
}
