/*
 * Turns the path components of a daily-read deep link into navigation instructions, published
 * through two LiveData fields for observers to act on. handleUrl picks a case by the number and
 * shape of the components. A lone slug is looked up over the network. A slug/post/id link is
 * resolved against local repositories first, and the post is fetched only when missing locally.
 * Every outcome ends in launchDetail or launchIndex on the main thread, so a failed lookup falls
 * back to the index or to the detail without a post.
 */
package com.torlador.ui.feature.applinks.router

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrano.android.core.log.LogManager
import com.torlador.model.domain.dailyread.DailyReadPostRepository
import com.torlador.model.domain.dailyread.DailyReadRepository
import com.torlador.network.client.DailyReadClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.feature.applinks.instructions.DailyReadDetailInstructions
import com.torlador.ui.feature.applinks.instructions.DailyReadIndexInstructions
import com.torlador.ui.feature.applinks.instructions.NavInstructions
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.model.AnimationOption

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DailyReadRouter @Inject constructor(
    private val client: DailyReadClient,
    private val dailyReadRepository: DailyReadRepository,
    private val dailyReadPostRepository: DailyReadPostRepository
) : ViewModel() {

    /**
     * Set by launchIndex for any link that cannot be resolved to a daily read.
     */
    internal val dailyReadIndexInstructions = MutableLiveData<DailyReadIndexInstructions>()
    /**
     * Set by launchDetail; the postId inside is null when only the daily read, not the post, could
     * be found.
     */
    internal val dailyReadDetailInstructions = MutableLiveData<DailyReadDetailInstructions>()

    /**
     * For example, ["my-slug"] takes the first branch and ["my-slug", "post", "42"] the second;
     * any other shape, including an empty list, goes to the index.
     */
    internal fun handleUrl(components: List<String>, clearToRoot: Boolean) {
        LogManager.logDebug("Launching `Daily Read` Deep Link")
        when {
            components.size == 1 -> {
                val slug = components.getOrNull(0)
                    ?: return

                // The fetch runs on IO and the result is handed back to Main, because
                // LiveData.value may only be set on the main thread.
                viewModelScope.launch(Dispatchers.IO) {
                    val fetchResult = client.fetchDailyReadBySlug(slug)

                    withContext(Dispatchers.Main) {
                        when (fetchResult) {
                            is ApiResult.Success -> {
                                launchDetail(fetchResult.value.id, null, clearToRoot)
                            }

                            is ApiResult.Error -> {
                                launchIndex(clearToRoot)
                            }
                        }
                    }
                }
            }

            components.size == 3 && components[1] == "post" -> {
                val slug = components.getOrNull(0)
                    ?: return launchIndex(clearToRoot)

                // A non-numeric third component such as "abc" makes toLongOrNull return null,
                // which falls back to the index.
                val dailyReadId = components.getOrNull(2)?.toLongOrNull()
                    ?: return launchIndex(clearToRoot)

                // The slug is resolved only from the local repository, so an unknown slug goes to
                // the index with no network call.
                val dailyRead = dailyReadRepository.viewModelWithSlug(slug)

                if (dailyRead == null) {
                    launchIndex(clearToRoot)
                    return
                }

                val dailyReadPost = dailyReadPostRepository.viewModelWithId(dailyReadId)

                // A post missing locally is fetched by id; on success the detail opens with that
                // post, and on error with the daily read alone.
                if (dailyReadPost == null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        val fetchResult = client.fetchDailyReadPost(dailyReadId)

                        withContext(Dispatchers.Main) {
                            when (fetchResult) {
                                is ApiResult.Success -> {
                                    launchDetail(dailyRead.id, dailyReadId, clearToRoot)
                                }

                                is ApiResult.Error -> {
                                    launchDetail(dailyRead.id, null, clearToRoot)
                                }
                            }
                        }
                    }
                } else {
                    launchDetail(dailyRead.id, dailyReadPost.id, clearToRoot)
                }
            }

            else -> {
                launchIndex(clearToRoot)
            }
        }
    }

    /**
     * Both launchers share one rule: clearToRoot selects the Alpha animation, otherwise LeftRight,
     * and both target the Search segment.
     */
    private fun launchDetail(dailyReadId: Long, postId: Long?, clearToRoot: Boolean) {
        dailyReadDetailInstructions.value = DailyReadDetailInstructions(
            id = dailyReadId,
            postId = postId,
            instructions = NavInstructions(
                clearToRoot,
                if (clearToRoot) AnimationOption.Alpha else AnimationOption.LeftRight,
                MainSegment.Search
            )
        )
    }

    private fun launchIndex(clearToRoot: Boolean) {
        dailyReadIndexInstructions.value = DailyReadIndexInstructions(
            instructions = NavInstructions(
                clearToRoot,
                if (clearToRoot) AnimationOption.Alpha else AnimationOption.LeftRight,
                MainSegment.Search
            )
        )
    }
}
