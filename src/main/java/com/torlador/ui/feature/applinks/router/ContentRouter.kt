/*
 * Turns the path components of an incoming deep link into a navigation instruction, which
 * observers read from one of two LiveData fields. A "post/<slug>" link is resolved to an article
 * id, first from the local repository and otherwise by a network fetch off the main thread, and
 * then becomes a detail instruction. Any other shape of link, or a failed fetch, becomes an index
 * instruction instead. Both kinds of instruction target the Search segment.
 */
package com.torlador.ui.feature.applinks.router

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrano.android.core.log.LogManager
import com.torlador.model.domain.article.ArticleRepository
import com.torlador.network.client.ArticleClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.feature.applinks.instructions.ContentDetailInstructions
import com.torlador.ui.feature.applinks.instructions.ContentIndexInstructions
import com.torlador.ui.feature.applinks.instructions.NavInstructions
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.model.AnimationOption

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentRouter @Inject constructor(
    private val client: ArticleClient,
    private val articleRepository: ArticleRepository
) : ViewModel() {
    //region Outgoing Navigation Intructions
    internal val contentDetailInstructions: MutableLiveData<ContentDetailInstructions> =
        MutableLiveData()
    /**
     * Receives the fallback instruction for malformed links, unknown slugs and failed fetches.
     */
    internal val contentIndexInstructions: MutableLiveData<ContentIndexInstructions> =
        MutableLiveData()
    //endregion Outgoing Navigation Intructions

    internal fun handleUrl(components: List<String>, clearToRoot: Boolean) {
        LogManager.logDebug("Launching `Learn` Deep Link")
        // Expect two components: "post" followed by the article slug
        if (2 != components.size) return launchIndex(clearToRoot)
        // For example, ["post", "my-slug"] continues here, while ["post", ""] or ["tag", "x"]
        // falls through to the index.
        if ("post" == components[0] && components[1].isNotEmpty()) {
            val slug = components[1]
            articleRepository.viewModelWithSlug(slug)?.let {
                return launchDetail(it.id, clearToRoot)
            } ?: run { viewModelScope.launch(Dispatchers.IO) {
                val result = client.fetchArticleBySlug(slug)
                // LiveData.value may only be set on the main thread, so the result is handled
                // after switching back to Main.
                withContext(Dispatchers.Main) {when (result) {
                    is ApiResult.Success -> launchDetail(result.value.id, clearToRoot)
                    is ApiResult.Error -> launchIndex(clearToRoot)
                }}
            }}
        } else launchIndex(clearToRoot)
    }

    private fun launchDetail(id: Long, clearToRoot: Boolean) {
        val mainSegment = MainSegment.Search
        // Alpha is used when the back stack is cleared to root, and LeftRight when the screen is
        // pushed.
        val animation = if (clearToRoot) AnimationOption.Alpha else AnimationOption.LeftRight
        val navInstructions = NavInstructions(clearToRoot, animation, mainSegment)
        contentDetailInstructions.value = ContentDetailInstructions(id, navInstructions)
    }

    private fun launchIndex(clearToRoot: Boolean) {
        val mainSegment = MainSegment.Search
        val animation = if (clearToRoot) AnimationOption.Alpha else AnimationOption.LeftRight
        val navInstructions = NavInstructions(clearToRoot, animation, mainSegment)
        contentIndexInstructions.value = ContentIndexInstructions(navInstructions)
    }
}
