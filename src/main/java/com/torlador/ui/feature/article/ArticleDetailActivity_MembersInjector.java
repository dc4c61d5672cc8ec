/*
 * Sets the articleClient field of an ArticleDetailActivity. create wraps the component's
 * ArticleClient provider. injectMembers then fetches a client from it and passes it to the static
 * injectArticleClient, which assigns the field directly.
 */
package com.torlador.ui.feature.article;

import com.torlador.network.client.ArticleClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
  private final Provider<ArticleClient> articleClientProvider;

  public ArticleDetailActivity_MembersInjector(Provider<ArticleClient> articleClientProvider) {
    this.articleClientProvider = articleClientProvider;
  }

  public static MembersInjector<ArticleDetailActivity> create(
      Provider<ArticleClient> articleClientProvider) {
    return new ArticleDetailActivity_MembersInjector(articleClientProvider);
  }

  // Queries the provider on every injection, so the client's lifetime follows the scope of the
  // provider's binding.
  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    injectArticleClient(instance, articleClientProvider.get());
  }

  @InjectedFieldSignature("com.torlador.ui.feature.article.ArticleDetailActivity.articleClient")
  public static void injectArticleClient(ArticleDetailActivity instance,
      ArticleClient articleClient) {
    instance.articleClient = articleClient;
  }
}
