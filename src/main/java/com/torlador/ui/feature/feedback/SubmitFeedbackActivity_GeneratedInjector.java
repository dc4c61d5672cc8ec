/*
 * Hilt's component implements this to inject the dependencies of a SubmitFeedbackActivity.
 */
package com.torlador.ui.feature.feedback;

public interface SubmitFeedbackActivity_GeneratedInjector {
  void injectSubmitFeedbackActivity(SubmitFeedbackActivity activity);
}
