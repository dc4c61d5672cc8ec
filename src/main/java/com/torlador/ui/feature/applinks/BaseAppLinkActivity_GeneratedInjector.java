/*
 * Declares the one injection entry point that fills in a BaseAppLinkActivity's dependencies.
 */
package com.torlador.ui.feature.applinks;

public interface BaseAppLinkActivity_GeneratedInjector {
  void injectBaseAppLinkActivity(BaseAppLinkActivity baseAppLinkActivity);
}
