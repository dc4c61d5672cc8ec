package com.torlador.model_poko.response.avalanche

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * Danger map images of a forecast.
 */
data class AvalancheSnapshotResult(
    @SerializedName("snapshot_light_url")
    var snapshotLightUrl: String? = null,

    @SerializedName("snapshot_dark_url")
    var snapshotDarkUrl: String? = null,

    @SerializedName("snapshot_share_url")
    var snapshotShareUrl: String? = null,
) : ApiResponse
