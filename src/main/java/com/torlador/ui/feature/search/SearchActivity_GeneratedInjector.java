/*
 * Declares the single method that injects dependencies into a given SearchActivity.
 */
package com.torlador.ui.feature.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
