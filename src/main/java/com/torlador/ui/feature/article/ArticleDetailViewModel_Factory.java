/*
 * Builds ArticleDetailViewModel for Dagger. The two providers are stored at construction. Each
 * get() pulls an ArticleClient and an ArticleRepository from them and passes both to newInstance,
 * which calls the ViewModel constructor.
 */
package com.torlador.ui.feature.article;

import com.torlador.model.domain.article.ArticleRepository;
import com.torlador.network.client.ArticleClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  private final Provider<ArticleClient> articleClientProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  public ArticleDetailViewModel_Factory(Provider<ArticleClient> articleClientProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    this.articleClientProvider = articleClientProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    // Both providers are queried on every call and nothing is cached here, so whether a call
    // shares a client or repository depends on how those types are bound.
    return newInstance(articleClientProvider.get(), articleRepositoryProvider.get());
  }

  public static ArticleDetailViewModel_Factory create(
      Provider<ArticleClient> articleClientProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    return new ArticleDetailViewModel_Factory(articleClientProvider, articleRepositoryProvider);
  }

  /**
   * Arguments go client first, then repository, matching the ArticleDetailViewModel constructor;
   * callers that already hold both can skip the providers.
   */
  public static ArticleDetailViewModel newInstance(ArticleClient articleClient,
      ArticleRepository articleRepository) {
    return new ArticleDetailViewModel(articleClient, articleRepository);
  }
}
