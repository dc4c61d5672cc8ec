/*
 * Billing periods of a product; shortDisplay gives the lowercase period word, e.g. Annual gives
 * "year".
 */
package com.torlador.ui.feature.iap

enum class PurchaseDuration {
    OneTime,
    Monthly,
    Annual;

    fun shortDisplay(): String {
        return when (this) {
            OneTime -> "one time"
            Monthly -> "month"
            Annual -> "year"
        }
    }
}
