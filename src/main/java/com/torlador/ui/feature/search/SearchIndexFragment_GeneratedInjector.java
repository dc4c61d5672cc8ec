/*
 * Declares the single method that injects dependencies into a given SearchIndexFragment.
 */
package com.torlador.ui.feature.search;

public interface SearchIndexFragment_GeneratedInjector {
  void injectSearchIndexFragment(SearchIndexFragment searchIndexFragment);
}
