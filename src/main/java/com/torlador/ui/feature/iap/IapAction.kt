/*
 * Names the billing step that validateUser checks the account for.
 */
package com.torlador.ui.feature.iap

enum class IapAction {
    Purchase,
    Change,
    Restore,
    None
}
