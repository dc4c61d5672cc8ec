package com.torlador.modelpoko.poko.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for a passcode e-mailed to the address.
 */
data class EmailPasscodeRequest(
    @SerializedName("email")
    var email: String,
)
