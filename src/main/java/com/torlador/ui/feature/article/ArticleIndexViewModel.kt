/*
 * Holds the article list for the index screen and publishes fetch progress through fetchState.
 * fetchLocal reads up to 25 stored articles synchronously. fetchRemote requests 25 from the client
 * on the IO dispatcher and posts the result back on the main thread. A failure caused by lost
 * connectivity falls back to the stored list instead of emitting an error.
 */
package com.torlador.ui.feature.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.FetchType
import com.torlador.model.domain.article.ArticleModel
import com.torlador.model.domain.article.ArticleRepository
import com.torlador.network.client.ArticleClient
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticleIndexViewModel @Inject constructor(
    private val repository: ArticleRepository,
    private val client: ArticleClient
) : ViewModel() {

    /**
     * Latest list from either source, which the activity reads directly when it rebuilds.
     */
    internal var articles = emptyList<ArticleModel>()

    private val _fetchState: MutableLiveData<ApiState<List<ArticleModel>>> = MutableLiveData()
    internal val fetchState: LiveData<ApiState<List<ArticleModel>>> = _fetchState

    /**
     * All reads storage first so content appears at once, then starts the network request, and any
     * other FetchType value does nothing.
     */
    internal fun fetch(fetchType: FetchType) = when (fetchType) {
        FetchType.All -> {
            fetchLocal()
            fetchRemote()
        }
        FetchType.Local -> fetchLocal()
        FetchType.Remote -> fetchRemote()
        else -> Unit
    }

    private fun fetchLocal() {
        // Capped at 25 to match the remote limit, and wrapped in ApiResult.Success so the state
        // has the same shape as a network response.
        this.articles = repository.viewModels().take(25)
        this._fetchState.value = ApiState.Success(ApiResult.Success(articles))
    }

    private fun fetchRemote() {
        // Set before the coroutine starts, so observers show progress before the request runs.
        _fetchState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val response = client.fetchArticles(limit = 25)
            // LiveData.value may only be set on the main thread, so the code switches back before
            // it updates the state.
            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> {
                        with(response) {
                            this@ArticleIndexViewModel.articles = value
                            _fetchState.value = ApiState.Success(this)
                        }
                    }
                    is ApiResult.Error -> {
                        with(response) {
                            // The safe call sends an error with no throwable to the Error branch.
                            if (error?.throwable is NoConnectivityException) {
                                fetchLocal()
                            } else {
                                _fetchState.value = ApiState.Error(this)
                            }
                        }
                    }
                    else -> Unit
                }
                // Sent after every outcome, including the offline fallback, so the progress bar is
                // always cleared.
                _fetchState.value = ApiState.Complete
            }
        }
    }
}
