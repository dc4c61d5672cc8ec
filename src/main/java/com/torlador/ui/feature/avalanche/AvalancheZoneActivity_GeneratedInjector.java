/*
 * Single-method contract for injecting dependencies into an AvalancheZoneActivity instance.
 */
package com.torlador.ui.feature.avalanche;

public interface AvalancheZoneActivity_GeneratedInjector {
  void injectAvalancheZoneActivity(AvalancheZoneActivity avalancheZoneActivity);
}
