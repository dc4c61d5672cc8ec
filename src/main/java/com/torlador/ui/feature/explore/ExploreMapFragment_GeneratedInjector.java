/*
 * Hilt's component implements this to inject the dependencies of an ExploreMapFragment.
 */
package com.torlador.ui.feature.explore;

public interface ExploreMapFragment_GeneratedInjector {
  void injectExploreMapFragment(ExploreMapFragment fragment);
}
