/*
 * Holds the view-side copy of a post that DailyReadPost.toMappedViewModel fills, plus helpers that
 * turn raw fields into display values. Title and author name are trimmed and fall back to fixed
 * text when blank. URLs fall back to a fixed address only when empty. The neighbour flags compare
 * ids against DailyReadPost.EMPTY_POST_ID. isOldPost decides which colour resource
 * textColorForPostDate returns.
 */
package com.torlador.model.domain.dailyread

import com.torlador.resources.R
import com.torlador.utility.extensions.TimeAgoStyle
import com.torlador.utility.extensions.timeAgo
import java.util.Date
import java.util.concurrent.TimeUnit

class DailyReadPostModel {
    var id: Long = 0
    var title: String = ""
    var summary: String = ""
    var url: String = ""
    var shareUrl: String = ""
    var imageUrl: String = ""
    var postedAt: Date = Date()
    var updatedAt: Date = Date()

    // author
    var authorId: Long = 0
    var authorUser: String = ""
    var authorName: String = ""
    var authorPhotoUrl: String = ""
    var authorJobTitle: String = ""

    // linked list ids
    var newerId: Long = -1
    var olderId: Long = -1

    fun displayTitle() : String {
        val trimmed = this.title.trim()
        if (trimmed.isEmpty()) {
            return "Daily Summit Forecast"
        }
        return trimmed
    }

    fun displaySummary() : String {
        // A summary that is only whitespace becomes "".
        return this.summary.trim().ifEmpty { "" }
    }

    fun displayAuthorName() : String {
        return this.authorName.trim().ifEmpty { "Ridgeway" }
    }

    fun displayPostedAt() : String {
        return this.postedAt.timeAgo(TimeAgoStyle.Long)
    }

    fun displayUrl() : String {
        // The url is not trimmed, so whitespace alone is returned as it is, not replaced.
        return this.url.ifEmpty { "https://news.example/daily" }
    }

    fun displayShareUrl() : String {
        return this.shareUrl.ifEmpty { "https://news.example/daily" }
    }

    fun hasNewerPost() : Boolean {
        return this.newerId != DailyReadPost.EMPTY_POST_ID
    }

    fun hasOlderPost() : Boolean {
        return this.olderId != DailyReadPost.EMPTY_POST_ID
    }

    /**
     * Checks updatedAt, not postedAt. A date in the future is never old.
     */
    fun isOldPost(): Boolean {
        val today = Date()
        val postDate = this.updatedAt
        val i = postDate.time - today.time
        // convert truncates toward zero, so only a gap of a full day counts. For example, 23 hours
        // ago is -82,800,000 ms, which gives 0 days and is not old, while 25 hours ago gives -1
        // and is old.
        val days = TimeUnit.DAYS.convert(i, TimeUnit.MILLISECONDS)
        return days <= -1
    }

    fun textColorForPostDate(): Int {
        return if (this.isOldPost()) {
            R.color.TextLightRed
        } else R.color.TextLight
    }
}
