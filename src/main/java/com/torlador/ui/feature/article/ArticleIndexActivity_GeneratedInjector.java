/*
 * Declares the method Hilt's component uses to inject ArticleIndexActivity.
 */
package com.torlador.ui.feature.article;

public interface ArticleIndexActivity_GeneratedInjector  {
  void injectArticleIndexActivity(ArticleIndexActivity articleIndexActivity);
}
