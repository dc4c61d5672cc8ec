/*
 * Names the three upsell styles a caller can choose between.
 */
package com.torlador.ui.feature.subscription

enum class UpsellStyle
{
    Login,
    LoginMountain,
    Upgrade
}
