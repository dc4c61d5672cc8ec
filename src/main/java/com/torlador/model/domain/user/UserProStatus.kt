/*
 * Maps one-letter codes to pro status. from returns null for an unknown code.
 */
package com.torlador.model.domain.user

enum class UserProStatus(val value: String) {
    AllAccess("a"),
    Free("f");

    companion object {
        private val map = UserProStatus.values().associateBy(UserProStatus::value)
        fun from(type: String): UserProStatus? = map[type]
    }
}
