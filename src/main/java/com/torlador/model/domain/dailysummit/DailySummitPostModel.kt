/*
 * Holds a post's plain values for display. The display functions trim text and supply fixed
 * fallbacks when a value is empty, and the has functions compare the neighbour ids with
 * DailySummitPost.EMPTY_POST_ID.
 */
package com.torlador.model.domain.dailysummit

import com.torlador.utility.extensions.TimeAgoStyle
import com.torlador.utility.extensions.timeAgo
import java.util.Date

class DailySummitPostModel {
    var id: Long = 0
    var title: String = ""
    var summary: String = ""
    var url: String = ""
    var shareUrl: String = ""
    var imageUrl: String = ""
    var updatedAt: Date = Date()

    // author
    var authorId: Long = 0
    var authorName: String = ""
    var authorPhotoUrl: String = ""
    var authorJobTitle: String = ""

    // linked list ids
    var newerId: Long = DailySummitPost.EMPTY_POST_ID
    var olderId: Long = DailySummitPost.EMPTY_POST_ID

    /**
     * Trimmed before the check, so a title of only spaces falls back to the fixed title.
     */
    fun displayTitle(): String = this.title.trim().ifEmpty { "Daily Summit Forecast" }

    fun displaySummary(): String = this.summary.trim()

    fun displayAuthorName(): String = this.authorName.trim().ifEmpty { "Ridgeway" }

    fun displayUpdatedAt(): String = this.updatedAt.timeAgo(TimeAgoStyle.Long)

    /**
     * Not trimmed, unlike the text fields, so a blank but non-empty url is returned as it is.
     */
    fun displayUrl(): String = this.url.ifEmpty { "https://news.example/daily" }

    fun displayShareUrl(): String = this.shareUrl.ifEmpty { "https://news.example/daily" }

    fun hasNewerPost(): Boolean = this.newerId != DailySummitPost.EMPTY_POST_ID

    fun hasOlderPost(): Boolean = this.olderId != DailySummitPost.EMPTY_POST_ID
}
