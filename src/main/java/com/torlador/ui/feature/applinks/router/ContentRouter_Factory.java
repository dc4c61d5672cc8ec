/*
 * Builds ContentRouter objects for Dagger. get takes an ArticleClient and an ArticleRepository
 * from the stored providers and hands them to newInstance, which calls the constructor. create
 * builds the factory for wiring, and newInstance works without any providers.
 */
package com.torlador.ui.feature.applinks.router;

import com.torlador.model.domain.article.ArticleRepository;
import com.torlador.network.client.ArticleClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentRouter_Factory implements Factory<ContentRouter> {
  private final Provider<ArticleClient> clientProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  public ContentRouter_Factory(Provider<ArticleClient> clientProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public ContentRouter get() {
    // Both providers are queried again on every get, in constructor argument order.
    return newInstance(clientProvider.get(), articleRepositoryProvider.get());
  }

  public static ContentRouter_Factory create(Provider<ArticleClient> clientProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    return new ContentRouter_Factory(clientProvider, articleRepositoryProvider);
  }

  public static ContentRouter newInstance(ArticleClient client,
      ArticleRepository articleRepository) {
    return new ContentRouter(client, articleRepository);
  }
}
