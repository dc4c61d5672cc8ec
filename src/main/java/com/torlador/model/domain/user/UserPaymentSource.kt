/*
 * Maps one-letter codes to payment sources. from returns null for an unknown code, not None.
 */
package com.torlador.model.domain.user

enum class UserPaymentSource(val value: String) {
    TorlaDor("t"),
    OpenSnow("w"),
    None("n");

    companion object {
        private val map = UserPaymentSource.values().associateBy(UserPaymentSource::value)
        fun from(type: String): UserPaymentSource? = map[type]
    }
}
