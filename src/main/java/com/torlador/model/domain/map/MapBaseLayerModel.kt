/*
 * Holds a base layer's fields detached from Realm for use by the UI; displayName and
 * displayDescription return fixed fallback text instead of an empty display or description.
 */
package com.torlador.model.domain.map

class MapBaseLayerModel {
    var id : Long = 0
    var isAllAccess : Boolean = false
    var isDark : Boolean = false
    var offlineDownloadMultiplier : Double = 0.0
    var sortWeight : Int = 0
    var shortName : String = ""
    var slug : String = ""
    var display : String = ""
    var description : String = ""
    var imageUrl : String = ""
    var isActive : Boolean = true
    var styleUrl : String = ""

    fun displayName() : String {
        if(display.length > 0)
            return display;

        return "Unknown Style"
    }

    fun displayDescription() : String {
        if(description.length > 0)
            return description;

        return "No description provided"
    }
}
