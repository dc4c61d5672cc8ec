/*
 * Backs a daily-read detail screen: it fetches a daily read by slug and reports progress through
 * fetchBySlugState, reloads the model from the repository, and loads the selected post into a web
 * view. fetchBySlug stores the fetched id in dailyReadId, which refresh later uses to look the
 * model up. loadUrlWithParameters only loads something after dailyReadPost has been set.
 */
package com.torlador.ui.feature.dailyread

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.domain.dailyread.DailyReadModel
import com.torlador.model.domain.dailyread.DailyReadPostModel
import com.torlador.model.domain.dailyread.DailyReadRepository
import com.torlador.model.domain.user.UserSettings
import com.torlador.network.client.DailyReadClient
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.ui.feature.preferences.theme.themedQueryString
import com.torlador.ui.state.ApiState
import com.torlador.web.VideoEnabledWebView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyReadDetailViewModel @Inject constructor(
    internal val dailyReadClient: DailyReadClient,
    private val dailyReadRepository: DailyReadRepository
) : ViewModel() {

    /**
     * Reading this before refresh has run throws UninitializedPropertyAccessException, because it
     * is lateinit.
     */
    internal lateinit var dailyRead: DailyReadModel
    internal var dailyReadId: Long = 0
    internal var dailyReadPost: DailyReadPostModel? = null
    /**
     * A value of -1 means no post is known, for example when the fetched daily read has no recent
     * post.
     */
    internal var dailyReadPostId = -1L
    internal var dailyReadPostIdOverride = -1L

    private val _fetchBySlugState = MutableLiveData<ApiState<DailyReadModel>>()
    internal val fetchBySlugState: LiveData<ApiState<DailyReadModel>> = _fetchBySlugState
    private fun fetchBySlug(slug: String) {
        // The state is set before the coroutine starts, so observers see Dispatch at once.
        _fetchBySlugState.value = ApiState.Dispatch

        viewModelScope.launch(Dispatchers.IO) {
            // call the api
            val result = dailyReadClient.fetchDailyReadBySlug(slug)

            // live data is updated on the main thread
            withContext(Dispatchers.Main) {
                // Whether the call succeeds or fails, Complete is set after the outcome, so
                // observers always get a final Complete.
                when (result) {
                    // process the api response
                    is ApiResult.Success -> {
                        dailyReadId = result.value.id
                        // also set the id of the most recent post
                        dailyReadPostId = result.value.recentPost()?.id ?: -1
                        // The id fields are written before the Success state is posted, so an
                        // observer reacting to Success can already read them.
                        _fetchBySlugState.value = ApiState.Success(ApiResult.Success(result.value))
                    }
                    is ApiResult.Error -> _fetchBySlugState.value = ApiState.Error(result)
                }

                // wrap up
                _fetchBySlugState.value = ApiState.Complete
            }
        }
    }

    internal fun refresh() {
        // If the repository has no entry, an empty model is used instead; this also covers the id
        // still being 0 when no fetch has succeeded.
        dailyRead = dailyReadRepository.viewModelWithId(dailyReadId) ?: DailyReadModel()
    }

    internal fun loadUrlWithParameters(
        webView: VideoEnabledWebView,
        resources: Resources
    ) {
        // If no post is selected, nothing is loaded.
        dailyReadPost?.let {
            // The version header is always sent.
            webView.loadUrl(
                it.displayUrl().themedQueryString(resources),
                mutableMapOf("X-Version" to NetworkConfig.versionHeader()).apply {
                    // the token header is only sent for a signed-in user
                    UserSettings.userToken.takeIf(String::isNotEmpty)?.let { token ->
                        put("X-TorlaDor-Token", token)
                    }
                }
            )
        }
    }
}
