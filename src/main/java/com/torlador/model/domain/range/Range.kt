package com.torlador.model.domain.range

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.modelpoko.poko.response.RangeResult

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Range is a database representation of the TorlaDor Range.
 */
open class Range : RealmObject(), ViewModelMappable<RangeModel> {
    /**
     * A unique identifier for this range.
     */
    @PrimaryKey
    var id : Long = 0

    /**
     * A name for this range.
     */
    var name: String = ""

    /**
     * The identifier of the parent's range.
     */
    var parentId : Long? = null

    override fun toMappedViewModel(options: Map<String, Boolean>): RangeModel {
        val rangeViewModel = RangeModel()

        rangeViewModel.id = id
        rangeViewModel.name = name
        rangeViewModel.parentId = parentId

        return rangeViewModel
    }

    companion object : DatabaseMappable<Range, RangeResult, Long> {
        /**
         * Maps a list of range responses to database ranges.
         *
         * @param realm A database accessor.
         * @param responses Models deserialized from the RangeResult list.
         *
         * @return Array of mapped [Range] values.
         */
        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<RangeResult>): RealmList<Range> {
            val ranges = RealmList<Range>()

            // If two responses share an id, the list holds that same object twice, and the later
            // response's fields win.
            responses.forEach {
                ranges.add(map(realm = realm, response = it))
            }

            return ranges
        }

        /**
         * Range model for mapping to a database instance.
         *
         * @param realm A database accessor.
         * @param response Model deserialized from the RangeResult.
         *
         * @return The mapped [Range] value.
         */
        @Throws(Exception::class)
        override fun map(realm: Realm, response: RangeResult): Range {
            // An existing range is reused and overwritten, so mapping the same response twice
            // updates one row. This must run inside a write transaction.
            val range = RepositoryProvider.range.findOrCreate(realm, response.id)

            // A null name is stored as an empty string.
            range.name = response.name ?: ""
            // A null parentId is kept as null.
            range.parentId = response.parentId

            return range
        }
    }
}
