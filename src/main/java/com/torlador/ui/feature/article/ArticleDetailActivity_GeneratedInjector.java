/*
 * Declares the method Hilt's component implements to inject ArticleDetailActivity.
 */
package com.torlador.ui.feature.article;

public interface ArticleDetailActivity_GeneratedInjector  {
  void injectArticleDetailActivity(ArticleDetailActivity articleDetailActivity);
}
