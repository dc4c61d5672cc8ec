/*
 * Stores one forecast post in Realm and converts it to DailySummitPostModel. The companion upserts
 * rows from DailyReadPostResult by id inside the caller's write transaction, and toMappedViewModel
 * copies every stored field across one to one. newerId and olderId link a post to its neighbours
 * by id, holding EMPTY_POST_ID where a neighbour is missing, and the model's hasNewerPost and
 * hasOlderPost test for that value.
 */
package com.torlador.model.domain.dailysummit

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.dailyread.DailyReadPostResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class DailySummitPost : RealmObject(), ViewModelMappable<DailySummitPostModel> {
    companion object : DatabaseMappable<DailySummitPost, DailyReadPostResult, Long> {
        /**
         * Marks a missing newer or older neighbour.
         */
        const val EMPTY_POST_ID: Long = -1

        /**
         * Results are mapped in order; two results with the same id map onto the same row, the
         * later values win, and the row appears twice in the returned list.
         */
        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<DailyReadPostResult>): RealmList<DailySummitPost> =
            responses.mapTo(RealmList()) { map(realm, it) }

        /**
         * Upserts by primary key inside the caller's write transaction.
         */
        @Throws(Exception::class)
        override fun map(realm: Realm, response: DailyReadPostResult): DailySummitPost =
            RepositoryProvider.dailySummitPost.findOrCreate<DailySummitPost>(realm, response.id).apply {
                // Text fields are overwritten on every response, with an empty string for a
                // missing value, so a field the server drops is cleared.
                title = response.title ?: ""
                summary = response.summary ?: ""
                url = response.url ?: ""
                shareUrl = response.shareUrl ?: ""
                imageUrl = response.imageUrl ?: ""
                // A missing timestamp becomes the time of mapping.
                updatedAt = response.updatedAt ?: Date()
                // Author fields change only when the response carries an author.
                response.author?.let { author ->
                    authorId = author.id ?: 0
                    authorName = author.name ?: ""
                    authorPhotoUrl = author.photoUrl ?: ""
                    authorJobTitle = author.title ?: ""
                }
                // Unlike the author fields, neighbour ids are reset on every response: a result
                // without newerId leaves hasNewerPost false.
                newerId = response.newerId ?: EMPTY_POST_ID
                olderId = response.olderId ?: EMPTY_POST_ID
            }
    }

    @PrimaryKey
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
    var newerId: Long = EMPTY_POST_ID
    var olderId: Long = EMPTY_POST_ID

    /**
     * Field-for-field copy; a field added to the row must also be added here and in
     * DailySummitPostModel.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): DailySummitPostModel = DailySummitPostModel().also {
        it.id = id
        it.title = title
        it.summary = summary
        it.url = url
        it.shareUrl = shareUrl
        it.imageUrl = imageUrl
        it.updatedAt = updatedAt
        it.authorId = authorId
        it.authorName = authorName
        it.authorPhotoUrl = authorPhotoUrl
        it.authorJobTitle = authorJobTitle
        it.newerId = newerId
        it.olderId = olderId
    }
}
