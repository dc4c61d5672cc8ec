/*
 * Lists the five deep-link sent modes, with no data or behaviour attached.
 */
package com.torlador.ui.feature.authentication.deeplink

enum class DeepLinkSentMode {
    Login,
    Register,
    ResetPassword,
    ChangeEmail,
    DeleteAccount
}
