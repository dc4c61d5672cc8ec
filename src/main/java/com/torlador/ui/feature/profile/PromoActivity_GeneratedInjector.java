/*
 * Lets a Dagger component inject fields into a given PromoActivity.
 */
package com.torlador.ui.feature.profile;

public interface PromoActivity_GeneratedInjector {
  void injectPromoActivity(PromoActivity promoActivity);
}
