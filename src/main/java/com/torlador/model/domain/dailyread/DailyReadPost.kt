/*
 * Stores a daily read post in Realm and turns network results into stored posts. The companion's
 * list map runs the single map on each response in order. The single map updates the stored post
 * with the same primary key id, or creates one, and fills every missing field with a default. It
 * calls createObject, which Realm allows only inside a write transaction. toMappedViewModel copies
 * the stored fields into a DailyReadPostModel. newerId and olderId link each post to its
 * neighbours, and EMPTY_POST_ID (-1) means there is no neighbour.
 */
package com.torlador.model.domain.dailyread

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.dailyread.DailyReadPostResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class DailyReadPost : RealmObject(), ViewModelMappable<DailyReadPostModel> {
    companion object : DatabaseMappable<DailyReadPost, DailyReadPostResult, Long> {
        const val EMPTY_POST_ID: Long = -1

        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<DailyReadPostResult>) : RealmList<DailyReadPost> {
            // If two responses share an id, both resolve to the same stored object. That object is
            // then added to the list twice, and the later response's fields win.
            val list = RealmList<DailyReadPost>()
            for (item in responses) {
                val mapped = map(realm, item)
                list.add(mapped)
            }
            return list
        }

        @Throws(Exception::class)
        override fun map(realm: Realm, response: DailyReadPostResult) : DailyReadPost {
            RepositoryProvider.dailyReadPost
            val id = response.id
            // reuse the stored post with this id or create a new one
            var data = realm.where(DailyReadPost::class.java).equalTo("id", id).findFirst()
            if (data == null) {
                data = realm.createObject(DailyReadPost::class.java, id)
            }
            // Null strings become "". A missing postedAt or updatedAt becomes the moment of
            // mapping, so such a post looks newest to DailyReadModel.recentPost.
            data?.title = response.title ?: ""
            data?.summary = response.summary ?: ""
            data?.url = response.url ?: ""
            data?.shareUrl = response.shareUrl ?: ""
            data?.imageUrl = response.imageUrl ?: ""
            data?.postedAt = response.postedAt ?: Date()
            data?.updatedAt = response.updatedAt ?: Date()
            // author
            val author = response.author
            // When the response has no author, a reused post keeps its earlier author fields. A
            // null author id becomes 0.
            if (author != null) {
                data?.authorId = author.id ?: 0
                data?.authorName = author.name ?: ""
                data?.authorPhotoUrl = author.photoUrl ?: ""
                data?.authorJobTitle = author.title ?: ""
            }
            // link ids
            data?.newerId = response.newerId ?: EMPTY_POST_ID
            data?.olderId = response.olderId ?: EMPTY_POST_ID
            return data!!
        }
    }

    // fields
    @PrimaryKey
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
    /**
     * map never writes this field, so it stays "" on posts it creates.
     */
    var authorUser: String = ""
    var authorName: String = ""
    var authorPhotoUrl: String = ""
    var authorJobTitle: String = ""

    // linked list ids
    var newerId: Long = EMPTY_POST_ID
    var olderId: Long = EMPTY_POST_ID

    // model mappable
    override fun toMappedViewModel(options: Map<String, Boolean>): DailyReadPostModel {
        val data = DailyReadPostModel()
        data.id = id
        data.title = title
        data.summary = summary
        data.url = url
        data.shareUrl = shareUrl
        data.imageUrl = imageUrl
        data.postedAt = postedAt
        data.updatedAt = updatedAt
        // author
        data.authorId = authorId
        data.authorUser = authorUser
        data.authorName = authorName
        data.authorPhotoUrl = authorPhotoUrl
        data.authorJobTitle = authorJobTitle
        // linked list
        data.newerId = newerId
        data.olderId = olderId
        return data
    }
}
