/*
 * Defines the kinds of deep link the app can receive, and for each one the image and texts shown
 * while the link is being validated, after it succeeds and after it fails. The success image,
 * failure image and failure header are the same for every mode.
 */
package com.torlador.ui.feature.authentication.deeplink

import androidx.annotation.DrawableRes
import com.torlador.ui.R

enum class DeepLinkReceivedMode {
    Login,
    Register,
    ChangeEmail,
    StartTrial,
    JoinGroup,
    DeleteAccount;

    @DrawableRes
    fun successImage(): Int = R.drawable.ic_thumbs_up

    /**
     * Login, StartTrial and JoinGroup share one header, and Register and ChangeEmail both read as
     * a confirmed email.
     */
    val successHeaderText: String
        get() = when (this) {
            Login -> "Success!"
            Register -> "Email Confirmed!"
            ChangeEmail -> "Email Confirmed!"
            DeleteAccount -> "Account Deleted!"
            StartTrial -> "Success!"
            JoinGroup -> "Success!"
        }

    @DrawableRes
    fun failureImage(): Int = R.drawable.ic_report_empty

    val failureHeaderText: String
        get() = "Oops!"

    val inProgressText: String
        get() = when(this) {
            Login -> "Validating login link"
            Register -> "Validating register link"
            ChangeEmail -> "Validating email link"
            StartTrial -> "Validating trial link"
            JoinGroup -> "Validating group link"
            DeleteAccount -> "Validating delete link"
        }
}
