/*
 * Stores a summit forecast in Realm and converts it both ways. The companion's map functions turn
 * server results into managed rows, and toMappedViewModel turns a row into a plain
 * DailySummitModel with its posts and categories mapped too. Mapping must run inside the caller's
 * write transaction, since rows are found or created by id and children are written with
 * copyToRealmOrUpdate.
 */
package com.torlador.model.domain.dailysummit

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.modelpoko.poko.response.DailySummitResult
import com.torlador.utility.extensions.swap
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DailySummit : RealmObject(), ViewModelMappable<DailySummitModel> {

    companion object : DatabaseMappable<DailySummit, DailySummitResult, Long> {

        /**
         * Maps each result in order into a new RealmList; an exception from any element propagates
         * and leaves the rest unmapped.
         */
        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<DailySummitResult>): RealmList<DailySummit> =
            responses.mapTo(RealmList()) { map(realm, it) }

        /**
         * Upserts by id inside the caller's write transaction; coordinates and sort order keep their
         * stored values when the response leaves them out.
         */
        @Throws(Exception::class)
        override fun map(realm: Realm, response: DailySummitResult): DailySummit =
            RepositoryProvider.dailySummit.findOrCreate<DailySummit>(realm, response.id).apply {
                // Name, short name and limit are overwritten on every response and reset to
                // defaults when missing, unlike the coordinates and sort order below.
                name = response.name ?: ""
                shortName = response.slug ?: ""
                limit = response.limit ?: DailySummitLimit.Free.value

                // point holds longitude first, then latitude: [8.6, 46.5] gives longitude 8.6 and
                // latitude 46.5, and a one-element point sets latitude to 0.0.
                response.coordinates?.point?.let { point ->
                    longitude = point.getOrNull(0) ?: 0.0
                    latitude = point.getOrNull(1) ?: 0.0
                }
                response.userSort?.let { userSort = it }

                // Posts accumulate across responses; the id check keeps each post listed once.
                response.post?.let {
                    // DailySummitPost.map already writes the fields into the found or created row;
                    // the check below only decides list membership.
                    val post = DailySummitPost.map(realm, it)
                    realm.copyToRealmOrUpdate(post)
                    if (posts.none { stored -> stored.id == post.id }) {
                        posts.add(post)
                    }
                }

                // Categories are taken from the response as a whole.
                response.categories?.let {
                    val types = DailySummitType.map(realm, it)
                    realm.copyToRealmOrUpdate(types)
                    categories.swap(types)
                }
            }
    }

    @PrimaryKey
    var id: Long = 0
    var name: String = ""
    var shortName: String = ""
    var limit: String = DailySummitLimit.Free.value
    var posts: RealmList<DailySummitPost> = RealmList()
    var userSort: Int = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var categories: RealmList<DailySummitType> = RealmList()

    /**
     * options is passed unchanged to every post and category, so they all map with the same flags.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): DailySummitModel = DailySummitModel().apply {
        id = this@DailySummit.id
        name = this@DailySummit.name
        shortName = this@DailySummit.shortName
        // An unrecognised stored code maps to Free.
        limit = DailySummitLimit.from(this@DailySummit.limit) ?: DailySummitLimit.Free
        latitude = this@DailySummit.latitude
        longitude = this@DailySummit.longitude
        userSort = this@DailySummit.userSort
        posts = this@DailySummit.posts.map { it.toMappedViewModel(options) }
        categories = this@DailySummit.categories.map { it.toMappedViewModel(options) }
    }
}
