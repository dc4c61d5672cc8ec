/*
 * Maps one-letter codes to pro types. from returns null for an unknown code, not None.
 */
package com.torlador.model.domain.user

enum class UserProType(val value: String) {
    Parent("p"),
    Child("c"),
    Individual("i"),
    None("n");

    companion object {
        private val map = UserProType.values().associateBy(UserProType::value)
        fun from(type: String): UserProType? = map[type]
    }
}
