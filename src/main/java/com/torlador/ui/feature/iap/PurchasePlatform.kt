/*
 * Platform a PurchaseProduct belongs to; every configured product uses Android.
 */
package com.torlador.ui.feature.iap

enum class PurchasePlatform {
    iOS,
    Android,
    Stripe
}
