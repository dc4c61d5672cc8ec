package com.torlador.ui.feature.iap

/**
 * Every product in InAppPurchaseConfig uses TorlaDor.
 */
enum class PurchaseApp {
    TorlaDor,
    OpenSnow
}
