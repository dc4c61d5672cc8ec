/*
 * Declares the method through which SubscriptionActivity receives field injection.
 */
package com.torlador.ui.feature.subscription;

public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
