/*
 * Maps each header kind to the title and optional button label that HeaderViewHolder reads when it
 * binds a header row. None and Empty have no title, and only three kinds carry a button.
 */
package com.torlador.ui.feature.header

/**
 * Header type data
 */
internal enum class HeaderAction {
    None, Empty, 
    BaseCampFavorite, BaseCampArticle,
    SearchDailyRead, SearchResultsLocation, SearchRecent, SearchExplore,
    MountainArticle, MountainGraph, MountainNearby, MountainSponsor, MountainConditions,
    MapLayer, MapCredit;
    
    /**
     * Returns null only for None and Empty, which makes the view holder hide the text; some kinds
     * share a title, as both article kinds read Helpful Tips.
     */
    fun title(): CharSequence? = when (this) {
        None, Empty -> null
        SearchExplore -> "Explore"
        SearchDailyRead -> "The Daily Summit"
        SearchRecent -> "Recent Searches"
		SearchResultsLocation -> "Locations"
		BaseCampArticle -> "Helpful Tips"
        BaseCampFavorite -> "Your Locations"
        MountainArticle -> "Helpful Tips"
        MountainGraph -> "Hourly Weather Forecast"
        MountainNearby -> "Nearby Locations"
        MountainSponsor -> "Sponsored"
        MountainConditions -> "Current Conditions"
        MapLayer -> "Base Maps"
        MapCredit -> "Credits"
    }

    /**
     * A non-null label makes the view holder show the header button, and null hides it.
     */
    fun buttonTitle(): CharSequence? = when (this) {
        SearchRecent -> "Clear"
        BaseCampFavorite -> "View Map"
        MapLayer -> "What's This?"
        else -> null
    }
}
