package com.torlador.model.domain.dailysummit

class DailySummitModel {
    var id: Long = 0
    var name: String = ""
    var shortName: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var limit: DailySummitLimit = DailySummitLimit.Free
    var userSort: Int = 0
    var posts: List<DailySummitPostModel> = listOf()
    var categories: List<DailySummitTypeModel> = listOf()

    /**
     * The most recently updated post, or null when there are no posts.
     */
    fun recentPost(): DailySummitPostModel? = this.posts.maxByOrNull { it.updatedAt }

    /**
     * Falls back from name to short name to a fixed title.
     */
    fun displayName(): String = when {
        this.name.isNotEmpty() -> this.name
        this.shortName.isNotEmpty() -> this.shortName
        else -> "Daily Summit Forecast"
    }
}
