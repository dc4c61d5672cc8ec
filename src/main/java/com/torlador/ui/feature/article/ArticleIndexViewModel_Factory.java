/*
 * Builds ArticleIndexViewModel for Dagger. Each get() takes an ArticleRepository and an
 * ArticleClient from the stored providers and hands them to newInstance.
 */
package com.torlador.ui.feature.article;

import com.torlador.model.domain.article.ArticleRepository;
import com.torlador.network.client.ArticleClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleIndexViewModel_Factory implements Factory<ArticleIndexViewModel> {
  private final Provider<ArticleRepository> repositoryProvider;

  private final Provider<ArticleClient> clientProvider;

  public ArticleIndexViewModel_Factory(Provider<ArticleRepository> repositoryProvider,
      Provider<ArticleClient> clientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ArticleIndexViewModel get() {
    // Both providers are resolved anew per call, so this factory keeps no instances of its own.
    return newInstance(repositoryProvider.get(), clientProvider.get());
  }

  public static ArticleIndexViewModel_Factory create(
      Provider<ArticleRepository> repositoryProvider, Provider<ArticleClient> clientProvider) {
    return new ArticleIndexViewModel_Factory(repositoryProvider, clientProvider);
  }

  /**
   * The order is repository then client, the reverse of the detail factory in this package, and it
   * must match the ArticleIndexViewModel constructor.
   */
  public static ArticleIndexViewModel newInstance(ArticleRepository repository,
      ArticleClient client) {
    return new ArticleIndexViewModel(repository, client);
  }
}
