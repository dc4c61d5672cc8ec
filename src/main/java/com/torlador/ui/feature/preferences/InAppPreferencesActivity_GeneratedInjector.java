/*
 * Declares one method through which a Dagger component injects an InAppPreferencesActivity.
 */
package com.torlador.ui.feature.preferences;

public interface InAppPreferencesActivity_GeneratedInjector {
  void injectInAppPreferencesActivity(InAppPreferencesActivity uiActivity);
}
