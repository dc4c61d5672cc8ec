/*
 * Fetches articles from the backend, saves them in the default Realm, and returns view models
 * built from the saved objects. Every fetch follows the same path. The Retrofit call runs first.
 * Then a Realm is opened and a transaction maps and upserts the response. On failure the
 * transaction is cancelled and the error is logged and rethrown. The Realm is closed in every
 * case.
 */
package com.torlador.network.client

import com.torlador.model.domain.article.Article
import com.torlador.model.domain.article.ArticleModel
import com.torlador.model.manager.DatabaseManager
import com.torlador.model_poko.response.ArticleResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider
import javax.inject.Inject
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

class ArticleClient @Inject constructor() : BaseClient() {

    private val service: ArticleService by lazy {
        RequestServiceProvider.createRequestService(NetworkConfig.getBaseUrl(), ArticleService::class.java)
    }

    /**
     * The page number starts at zero and becomes an offset. For example, page 2 with limit 20
     * requests offset 40. Because limit has no default, a caller who leaves page at its default
     * must pass limit by name.
     */
    suspend fun fetchArticles(page: Int = 0, limit: Int): ApiResult<List<ArticleModel>> {
        val params = HashMap<String, String>().apply {
            put("limit", limit.toString())
            put("offset", (page * limit).toString())
        }

        return call {
            // The network call runs before the Realm is opened, so a failed request never opens a
            // Realm or starts a transaction.
            val response = service.fetchArticles(params)
            val realm = DatabaseManager.defaultRealm()
            try {
                realm.beginTransaction()

                val articles = Article.map(realm, response)
                realm.copyToRealmOrUpdate(articles)
                realm.commitTransaction()
                // View models are built after the commit while the Realm is still open. The Realm
                // is closed in finally only after this value is produced.
                articles.map { it.toMappedViewModel() }
            } catch (e: Throwable) {
                // The failure may come from beginTransaction itself or from toMappedViewModel
                // after the commit. In those cases no transaction is open, and calling
                // cancelTransaction would throw.
                if (realm.isInTransaction) realm.cancelTransaction()
                logNetworkMappingException(e)
                throw e
            } finally {
                realm.close()
            }
        }
    }

    suspend fun fetchArticleById(id: Long): ApiResult<ArticleModel> {
        return call {
            val response = service.fetchArticleById(id)
            val realm = DatabaseManager.defaultRealm()
            try {
                realm.beginTransaction()

                val article = Article.map(realm, response)
                realm.copyToRealmOrUpdate(article)
                realm.commitTransaction()
                article.toMappedViewModel()
            } catch (e: Throwable) {
                if (realm.isInTransaction) realm.cancelTransaction()
                logNetworkMappingException(e)
                throw e
            } finally {
                realm.close()
            }
        }
    }

    suspend fun fetchArticleBySlug(slug: String): ApiResult<ArticleModel> {
        return call {
            val response = service.fetchArticleBySlug(slug)
            val realm = DatabaseManager.defaultRealm()
            try {
                realm.beginTransaction()

                val article = Article.map(realm, response)
                realm.copyToRealmOrUpdate(article)
                realm.commitTransaction()
                article.toMappedViewModel()
            } catch (e: Throwable) {
                if (realm.isInTransaction) realm.cancelTransaction()
                logNetworkMappingException(e)
                throw e
            } finally {
                realm.close()
            }
        }
    }

    interface ArticleService {
        @GET("articles")
        suspend fun fetchArticles(@QueryMap params: Map<String, String>): List<ArticleResult>

        @GET("articles/{article_id}")
        suspend fun fetchArticleById(@Path("article_id") articleId: Long): ArticleResult

        @GET("articles/byslug/{slug}")
        suspend fun fetchArticleBySlug(@Path("slug") slug: String): ArticleResult
    }
}
