package com.torlador.ui.feature.map.offline

import com.zalrano.android.core.log.LogManager
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.torlador.ui.feature.map.layer.MapLayer
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import org.json.JSONArray
import org.json.JSONObject

const val degreesToRadians = 0.017453292519943295

// Earth's equatorial radius in meters
const val earthRadius = 6_378_137.0

const val radiansToDegrees = 57.29577951308232

// ------------------- Data Parsing and Utility Extensions -------------------

/**
 * Extension function to safely parse and return the Region ID from the Region's metadata.
 */
fun OfflineRegion.getRegionId() : String =
    parseOfflineRegionMetaData()?.parseRegionId() ?: ""

/**
 * Parses the ByteArray metadata associated with the OfflineRegion into a JSONObject.
 *
 * @return A JSONObject representation of the metadata, or null if parsing fails.
 */
fun OfflineRegion.parseOfflineRegionMetaData() : JSONObject? {
    // Any failure, such as invalid JSON or an unknown charset, returns null. getRegionId then
    // falls back to "".
    return try {
        JSONObject(
            String(
                metadata,
                Charset.forName(OfflineMapConfig.JSON_CHARSET)
            )
        )
    } catch (exception: Exception) {
        LogManager.logError("Failed to encode metadata: ${exception.message}")
        null
    }
}

/**
 * Extension function to extract the human-readable region name from the metadata.
 */
fun JSONObject.parseRegionName(): String =
    if (has(OfflineMapConfig.JSON_FIELD_REGION_NAME)) {
        getString(OfflineMapConfig.JSON_FIELD_REGION_NAME)
    } else {
        "Untitled Map"
    }

/**
 * Extension function to extract the stable Region ID from the metadata.
 */
fun JSONObject.parseRegionId() : String =
    if (has(OfflineMapConfig.JSON_FIELD_ID)) {
        getString(OfflineMapConfig.JSON_FIELD_ID)
    } else {
        ""
    }

/**
 * Extension function to extract the map style ID used for the download.
 */
fun JSONObject.parseBaseLayerId() : String =
    if (has(OfflineMapConfig.JSON_FIELD_BASE_LAYER_ID)) {
        getString(OfflineMapConfig.JSON_FIELD_BASE_LAYER_ID)
    } else {
        ""
    }

/**
 * Extension function to extract the human-readable name of the map style.
 */
fun JSONObject.parseBaseLayerName() : String =
    if (has(OfflineMapConfig.JSON_FIELD_BASE_LAYER_NAME)) {
        getString(OfflineMapConfig.JSON_FIELD_BASE_LAYER_NAME)
    } else {
        "Unknown Base Layer"
    }

/**
 * Extension function to retrieve and format the creation date.
 *
 * @param formatter The SimpleDateFormat to format the Long timestamp.
 */
fun JSONObject.parseDateCreated(formatter: SimpleDateFormat) : String {
    var dateCreated: Long = -1
    var formattedDate: String = "Unknown Creation Date"
    if (has(OfflineMapConfig.JSON_FIELD_DATE_CREATED)) {
        // getLong throws JSONException when the field is present but not numeric, and that is not
        // caught here.
        dateCreated = getLong(OfflineMapConfig.JSON_FIELD_DATE_CREATED)
    }

    // −1 marks a missing field, so a stored timestamp of −1 also yields the default text.
    if (dateCreated != (-1).toLong()) {
        try {
            val date = Date(dateCreated)
            formattedDate = formatter.format(date)
        } catch (e: ParseException) {
            // Error handling covered by default 'Unknown Creation Date'
        }
    }
    return formattedDate
}

/**
 * Extension function to extract the geographical boundary points of the region.
 *
 * @return A list of Point objects defining the corners of the region's bounds.
 */
fun JSONObject.parseOfflineRegionPoints(): List<Point> {
    // Returns an empty list when the points field is absent.
    val offsetBoundsPoints = mutableListOf<Point>()
    if (has(OfflineMapConfig.JSON_FIELD_POINTS)) {

            val pointsArray: JSONArray = getJSONArray(OfflineMapConfig.JSON_FIELD_POINTS)
            for (i in 0 until pointsArray.length()) {
                val json = pointsArray.getJSONObject(i)
                // Each array entry must be an object whose point field holds a GeoJSON string. A
                // missing field throws and is not caught here.
                val point = Point.fromJson(json.getString(OfflineMapConfig.JSON_FIELD_POINT))
                offsetBoundsPoints.add(point)
            }
    }
    return offsetBoundsPoints
}

/**
 * Extension function for OfflineManager to fetch and filter all regions by a specific custom ID.
 *
 * @param regionId The stable, custom-generated ID used to identify the region.
 * @param completion Lambda function executed with the matched OfflineRegion and its parsed JSON metadata (or nulls).
 */
fun OfflineManager.fetchRegionInfo(
    regionId: String, completion: (OfflineRegion?, JSONObject?) -> Unit
) {
    this.listOfflineRegions(object : OfflineManager.ListOfflineRegionsCallback {
        override fun onList(offlineRegions: Array<out OfflineRegion>?) {
            // Find the first region whose metadata carries the requested ID
            val (region, metadata) = offlineRegions.orEmpty().firstNotNullOfOrNull { rgn ->
                val json = rgn.parseOfflineRegionMetaData()

                // Regions whose metadata fails to parse are skipped. When several regions share
                // the ID, only the first in list order is returned.
                if (json?.parseRegionId() == regionId) Pair(rgn, json)
                else null
            } ?: Pair(null, null) // If no region matches the ID, return nulls

            completion(region, metadata)
        }

        override fun onError(error: String?) {
            LogManager.logError(error ?: "Unknown Error")
            // Completion runs exactly once on both the success and error paths, with nulls on
            // error.
            completion(null, null)
        }
    })
}

// ------------------- Geometric Calculation Extensions -------------------

/**
 * Extension function for [LatLng] to calculate a new coordinate by moving a specified
 * distance and bearing on the Earth's surface (geodesic calculation).
 *
 * @param range The distance in meters to move from the center point.
 * @param bearing The compass direction in degrees (0 = North, 90 = East).
 * @return A new LatLng coordinate.
 */
fun LatLng.adjustedLocation(range: Double, bearing: Double): LatLng {
    val latRad: Double = this.latitude * degreesToRadians
    val lonRad: Double = this.longitude * degreesToRadians
    // Treats the Earth as a sphere with the equatorial radius, so 1000 m becomes about 1.568e-4
    // rad of arc.
    val angularDistance: Double = range / earthRadius // Angular distance (arc length / radius)
    val bearingRad: Double = bearing * degreesToRadians

    // Calculate new latitude
    val latNew: Double = asin(
        sin(latRad) * cos(angularDistance) +
                cos(latRad) * sin(angularDistance) * cos(bearingRad)
    )

    // Calculate new longitude
    val lonNew: Double = lonRad + atan2(
        sin(bearingRad) * sin(angularDistance) * cos(latRad),
        cos(angularDistance) - sin(latRad) * sin(latNew)
    )

    // mod, unlike %, takes the divisor's sign, so the result stays non-negative. Shifting by π
    // first wraps a longitude past ±180° back into range: 3.3 rad gives (6.4416 mod 6.2832) − π ≈
    // −2.98 rad, and −3.3 rad gives 2.98 rad.
    val lonNewNormalized = (lonNew + kotlin.math.PI).mod(2 * kotlin.math.PI) - kotlin.math.PI

    // asin keeps the new latitude within −90° to 90°.
    return LatLng(latNew * radiansToDegrees, lonNewNormalized * radiansToDegrees)
}

/**
 * Extension function for Double to round down to the nearest factor.
 */
fun Double.roundDown(toNearest: Double): Double {
    // 12.3 rounds down to 10 with a factor of 5, and roundUp gives 15. A zero factor yields NaN or
    // an infinity.
    return floor(this / toNearest) * toNearest
}

/**
 * Extension function for Double to round up to the nearest factor.
 */
fun Double.roundUp(toNearest: Double): Double {
    return ceil(this / toNearest) * toNearest
}

// ------------------- Layer and Size Estimation Extensions -------------------

/**
 * Extension function for [MapLayer] to provide a rough estimate of the download size
 * range for a given number of square miles.
 *
 * @param squareMiles The total area of the offline region in square miles.
 * @return A formatted string showing the estimated MB range (e.g., "100-200 MB.").
 */
fun MapLayer.estimatedDownloadSize(squareMiles: Double): String {
    // Per 1x1 mile
    val minMultiplier = 20_000.0
    val maxMultiplier = 150_000.0

    // Multiplies area by bytes per square mile and the layer factor, then converts to MB, snaps to
    // a multiple of 5 and adds 5. For 1 square mile with a factor of 1, this gives 0.019 MB → 0 →
    // 5 and 0.143 MB → 5 → 10, so "5-10 MB.".
    val minRange = ((squareMiles * minMultiplier) * offlineDownloadMultiplier).toMb().roundDown(5.0) + 5.0
    var maxRange = ((squareMiles * maxMultiplier) * offlineDownloadMultiplier).toMb().roundUp(5.0) + 5.0

    // Ensure max range is always greater than min range
    if (minRange == maxRange) maxRange += 5.0

    // Both values are already multiples of 5, so "%.0f" only drops the decimals. The default
    // locale decides the digit characters.
    val min = String.format(Locale.getDefault(),"%.0f", minRange)
    val max = String.format(Locale.getDefault(),"%.0f",  maxRange)

    return "$min-$max MB."
}

/**
 * Extension function for Double to convert a value in bytes to Megabytes (MB).
 */
fun Double.toMb() : Double =  this / 1_048_576.0
