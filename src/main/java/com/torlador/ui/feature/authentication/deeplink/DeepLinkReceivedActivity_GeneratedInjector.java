/*
 * Single-method contract for injecting dependencies into a DeepLinkReceivedActivity instance.
 */
package com.torlador.ui.feature.authentication.deeplink;

public interface DeepLinkReceivedActivity_GeneratedInjector {
  void injectDeepLinkReceivedActivity(DeepLinkReceivedActivity deepLinkReceivedActivity);
}
