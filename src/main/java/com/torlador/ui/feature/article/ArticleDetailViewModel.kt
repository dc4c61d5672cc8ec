/*
 * Fetches one article for a detail screen and loads its page into a web view. fetchById and
 * fetchBySlug call ArticleClient on the IO dispatcher, then switch to the main thread to store the
 * result in article and publish progress through LiveData. refresh replaces article with the
 * repository's copy for articleId. loadUrlWithParameters reads article, so a fetch or refresh must
 * have assigned it first, because reading an unset lateinit property throws.
 */
package com.torlador.ui.feature.article

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.domain.article.ArticleModel
import com.torlador.model.domain.article.ArticleRepository
import com.torlador.model.domain.user.UserSettings
import com.torlador.network.client.ArticleClient
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.ui.feature.preferences.theme.themedQueryString
import com.torlador.ui.state.ApiState
import com.torlador.web.VideoEnabledWebView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ArticleDetailViewModel @Inject
constructor(internal var articleClient: ArticleClient, private val articleRepository: ArticleRepository
) : ViewModel() {

    internal lateinit var article: ArticleModel

    // Stays zero until a caller assigns it or a slug fetch succeeds, and fetchById sends whatever
    // value is here.
    internal var articleId: Long = 0

    private val _fetchByIdState = MutableLiveData<ApiState<ArticleModel>>()

    internal val fetchByIdState: LiveData<ApiState<ArticleModel>>
        get() = _fetchByIdState

    internal fun fetchById() {
        _fetchByIdState.value = ApiState.Dispatch

        viewModelScope.launch(Dispatchers.IO) {
            val result = articleClient.fetchArticleById(articleId)
            // Results are applied on Main because LiveData setValue must run on the main thread.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        article = result.value
                        _fetchByIdState.value = ApiState.Success(ApiResult.Success(article))
                    }
                    is ApiResult.Error -> _fetchByIdState.value = ApiState.Error(result)
                }
                // Complete is set after Success or Error, so observers see Dispatch, then the
                // outcome, then Complete.
                _fetchByIdState.value = ApiState.Complete
            }
        }
    }

    private val _fetchBySlugState = MutableLiveData<ApiState<ArticleModel>>()

    internal val fetchBySlugState: LiveData<ApiState<ArticleModel>>
        get() = _fetchBySlugState

    private fun fetchBySlug(slug: String) {
        _fetchBySlugState.value = ApiState.Dispatch

        viewModelScope.launch(Dispatchers.IO) {
            val result = articleClient.fetchArticleBySlug(slug)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        article = result.value
                        // Stores the id from the slug result so that a later refresh looks up this
                        // same article.
                        articleId = result.value.id
                        _fetchBySlugState.value = ApiState.Success(ApiResult.Success(result.value))
                    }
                    is ApiResult.Error -> _fetchBySlugState.value = ApiState.Error(result)
                }
                _fetchBySlugState.value = ApiState.Complete
            }
        }
    }

    internal fun refresh() {
        // When the repository has no model for articleId, the current article is kept, so it must
        // already be set.
        article = articleRepository.viewModelWithId(articleId) ?: article
    }

    internal fun loadUrlWithParameters(webView: VideoEnabledWebView, resources: Resources) {
        val additionalHttpHeaders = LinkedHashMap<String, String>()
        additionalHttpHeaders["X-Version"] = NetworkConfig.versionHeader()
        // An empty token counts as absent, so the token header is added only for a non-empty
        // value.
        val userToken = UserSettings.userToken.takeIf { it.isNotEmpty() }
        userToken?.let { additionalHttpHeaders["X-TorlaDor-Token"] = it }
        webView.loadUrl(article.postUrl.themedQueryString(resources), additionalHttpHeaders)
    }
}
