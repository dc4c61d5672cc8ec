/*
 * Fills the four client fields of a BaseAppLinkActivity for Dagger. The component supplies one
 * Provider per client through create or the constructor. injectMembers then asks each provider for
 * its client and hands it to the matching static setter. The setters write the fields directly, so
 * those fields must be reachable from this package. Because the setters are public and static,
 * they can also be called one at a time without a full injector. Whether each call yields a new or
 * shared client depends on how the provider's binding is scoped.
 */
package com.torlador.ui.feature.applinks;

import com.torlador.network.client.ArticleClient;
import com.torlador.network.client.DailySummitClient;
import com.torlador.network.client.MapClient;
import com.torlador.network.client.MountainClient;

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
public final class BaseAppLinkActivity_MembersInjector implements MembersInjector<BaseAppLinkActivity> {
  // Providers are held instead of values so that each client is obtained when injectMembers runs,
  // not when the injector is built.
  private final Provider<ArticleClient> articleClientProvider;

  private final Provider<DailySummitClient> dailySummitClientProvider;

  private final Provider<MountainClient> mountainClientProvider;

  private final Provider<MapClient> mapClientProvider;

  public BaseAppLinkActivity_MembersInjector(Provider<ArticleClient> articleClientProvider,
      Provider<DailySummitClient> dailySummitClientProvider,
      Provider<MountainClient> mountainClientProvider, Provider<MapClient> mapClientProvider) {
    this.articleClientProvider = articleClientProvider;
    this.dailySummitClientProvider = dailySummitClientProvider;
    this.mountainClientProvider = mountainClientProvider;
    this.mapClientProvider = mapClientProvider;
  }

  public static MembersInjector<BaseAppLinkActivity> create(
      Provider<ArticleClient> articleClientProvider,
      Provider<DailySummitClient> dailySummitClientProvider,
      Provider<MountainClient> mountainClientProvider, Provider<MapClient> mapClientProvider) {
    return new BaseAppLinkActivity_MembersInjector(articleClientProvider, dailySummitClientProvider, mountainClientProvider, mapClientProvider);
  }

  // Assigns in a fixed order: article, daily summit, mountain, then map. An exception from any
  // provider leaves the later fields unset.
  @Override
  public void injectMembers(BaseAppLinkActivity instance) {
    injectArticleClient(instance, articleClientProvider.get());
    injectDailySummitClient(instance, dailySummitClientProvider.get());
    injectMountainClient(instance, mountainClientProvider.get());
    injectMapClient(instance, mapClientProvider.get());
  }

  // The annotation records the fully qualified field this setter writes. The setters below follow
  // the same pattern for their own fields.
  @InjectedFieldSignature("com.torlador.ui.feature.applinks.BaseAppLinkActivity.articleClient")
  public static void injectArticleClient(BaseAppLinkActivity instance,
      ArticleClient articleClient) {
    instance.articleClient = articleClient;
  }

  @InjectedFieldSignature("com.torlador.ui.feature.applinks.BaseAppLinkActivity.dailySummitClient")
  public static void injectDailySummitClient(BaseAppLinkActivity instance,
      DailySummitClient dailySummitClient) {
    instance.dailySummitClient = dailySummitClient;
  }

  @InjectedFieldSignature("com.torlador.ui.feature.applinks.BaseAppLinkActivity.mountainClient")
  public static void injectMountainClient(BaseAppLinkActivity instance,
      MountainClient mountainClient) {
    instance.mountainClient = mountainClient;
  }

  @InjectedFieldSignature("com.torlador.ui.feature.applinks.BaseAppLinkActivity.mapClient")
  public static void injectMapClient(BaseAppLinkActivity instance, MapClient mapClient) {
    instance.mapClient = mapClient;
  }
}
