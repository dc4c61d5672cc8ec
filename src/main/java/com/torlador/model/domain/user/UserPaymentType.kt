/*
 * Maps one-letter codes to payment types. from returns null for any code it does not know, not
 * None.
 */
package com.torlador.model.domain.user

enum class UserPaymentType(val value: String) {
    Stripe("s"),
    IOS("i"),
    Android("a"),
    Promo("p"),
    None("n");

    companion object {
        private val map = UserPaymentType.values().associateBy(UserPaymentType::value)
        fun from(type: String): UserPaymentType? = map[type]
    }
}
