/*
 * Converts daily read API results into stored Realm entities and reads them back as view models.
 * map upserts each result by id through the repository's findOrCreate, then stores its post and
 * categories with copyToRealmOrUpdate. It must run inside a write transaction on the given Realm,
 * because createObject and copyToRealmOrUpdate need one.
 */
package com.torlador.model.domain.dailyread

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.dailyread.DailyReadResult
import com.torlador.utility.extensions.swap
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DailyRead: RealmObject(), ViewModelMappable<DailyReadModel> {

    companion object: DatabaseMappable<DailyRead, DailyReadResult, Long> {

        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<DailyReadResult>): RealmList<DailyRead> = responses.mapTo(RealmList()) {
            map(realm, it)
        }

        @Throws(Exception::class)
        override fun map(realm: Realm, response: DailyReadResult): DailyRead  = with(response) {
            val repo = RepositoryProvider.dailyRead
            val responseId = id

            // Reuses the row that has this id, so fields the response leaves null keep the values
            // stored earlier.
            repo.findOrCreate<DailyRead>(realm, responseId).apply {

                name = response.name ?: ""
                slug = response.slug ?: ""

                /****
                 * Special Limit field
                 */
                limit =  response.limit ?: DailyReadLimit.Free.value

                this.timeZoneIdentifier = response.timeZoneIdentifier ?: ""

                //assign coordinates
                coordinates?.point?.let { point ->
                    this@apply.longitude = point.getOrNull(0) ?: 0.0
                    this@apply.latitude = point.getOrNull(1) ?: 0.0
                }

                //assign sort order values
                response.adminSort?.let {
                    this@apply.adminSort = it
                }
                response.userSort?.let {
                    this@apply.userSort = it
                }

                //assign post
                response.post?.let {
                    // Posts build up across mappings: a new post id is appended, and a known id
                    // only updates the stored post.
                    val post = DailyReadPost.map(realm, it)
                    realm.copyToRealmOrUpdate(post)
                    if (this.posts.map { it.id }.contains(post.id).not()) {
                        this.posts.add(post)
                    }
                }

                //assign categories
                response.categories?.let {
                    // A null categories field keeps the categories already stored.
                    val categories = DailyReadType.map(realm, it)
                    realm.copyToRealmOrUpdate(categories)

                    this@apply.categories.swap(categories)
                }

            }
        }
    }

    @PrimaryKey var id: Long = 0

    var name: String = ""
    var slug: String = ""
    var timeZoneIdentifier: String = ""

    /**
     * Holds the raw limit code, not the enum, so it can be stored in Realm.
     */
    var limit: String = DailyReadLimit.Free.value

    var posts: RealmList<DailyReadPost> = RealmList()

    var userSort: Int = 0
    var adminSort: Int = 0

    var latitude: Double = 0.0
    var longitude: Double = 0.0

    var categories = RealmList<DailyReadType>()

    override fun toMappedViewModel(options: Map<String, Boolean>) = DailyReadModel().apply {
        this.id = this@DailyRead.id
        this.name = this@DailyRead.name
        this.slug = this@DailyRead.slug
        this.timeZoneIdentifier = this@DailyRead.timeZoneIdentifier
        // An unknown stored code, such as "z", falls back to Free.
        this.limit = DailyReadLimit.from(this@DailyRead.limit) ?: DailyReadLimit.Free

        this.latitude = this@DailyRead.latitude
        this.longitude = this@DailyRead.longitude

        this.userSort = this@DailyRead.userSort
        this.adminSort = this@DailyRead.adminSort

        // The same options are passed down to every post and category mapping.
        this.posts = this@DailyRead.posts.map { it.toMappedViewModel(options) }
        this.categories = this@DailyRead.categories.map { it.toMappedViewModel(options) }
    }

}
