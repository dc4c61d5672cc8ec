/*
 * Holds a plain copy of an article for display, supplying a fallback title and share link, a
 * relative post date and the parameters logged with its screen.
 */
package com.torlador.model.domain.article

import android.text.TextUtils

import com.torlador.analytics.AnalyticsScreenLoggable
import com.torlador.utility.extensions.TimeAgoStyle
import com.torlador.utility.extensions.timeAgo

import java.util.Date

class ArticleModel : AnalyticsScreenLoggable {

    var id: Long = 0

    var title: String = ""

    var slug: String = ""

    var postUrl: String = ""

    var imageUrl: String = ""

    var shareUrl: String = ""

    var shortText: String = ""

    var sponsored: Boolean = false

    var postDate: Date = Date()

    /**
     * An empty title falls back to the fixed label "Article".
     */
    fun displayTitle(): String =
        if(!TextUtils.isEmpty(title)) {
            title
        } else {
            "Article"
        }

    fun displayShareUrl(): String =
        if(!TextUtils.isEmpty(shareUrl)) {
            shareUrl
        } else {
            "https://trailcast.example/learn"
        }

    /**
     * Relative time text from the timeAgo extension in its long style.
     */
    fun displayPostDate(): String = postDate.timeAgo(TimeAgoStyle.Long)

    /**
     * Identifies the article by id and slug under the two keys below.
     */
    override val screenParams: Map<String, String>
        get() = mapOf(Param_Article_Id to id.toString(), Param_Article_Slug to slug)

    companion object {
        const val Param_Article_Id = "article_id"
        const val Param_Article_Slug = "article_slug"
        const val articleTakeLarge = 25
        const val articleTakeSmall = 2
    }
}
