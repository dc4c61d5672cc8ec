package com.torlador.model.domain.user

import com.torlador.model.R
import com.torlador.model_poko.response.user.GroupMemberResult

/**
 * A member of the current user's group plan, as the server lists it. The current user's own entry
 * is marked self.
 */
data class UserGroupMember(
    val id: Long = 0,
    val email: String = "",
    val type: GroupMemberType = GroupMemberType.Pending,
    val self: Boolean = false
) {
    /**
     * Active members have joined; pending ones were invited and have not yet.
     */
    enum class GroupMemberType(val value: String) {
        Active("active"),
        Pending("pending");

        companion object {
            private val map = GroupMemberType.values().associateBy(GroupMemberType::value)
            fun from(type: String): GroupMemberType? = map[type]
        }
    }

    val isOwner: Boolean
        get() = self

    val isPending: Boolean
        get() = type == GroupMemberType.Pending

    fun badgeText(): String = when (type) {
        GroupMemberType.Active -> "Active"
        GroupMemberType.Pending -> "Pending"
    }

    fun badgeDrawable(): Int? = when (type) {
        GroupMemberType.Active -> R.drawable.shape_saturated_teal_rounded
        GroupMemberType.Pending -> R.drawable.shape_orange_rounded
    }

    companion object {
        /**
         * A missing list gives no members; an unknown type counts as pending.
         */
        fun map(responses: List<GroupMemberResult>?): List<UserGroupMember> =
            responses.orEmpty().map {
                UserGroupMember(
                    id = it.id,
                    email = it.email ?: "",
                    type = GroupMemberType.from(it.type ?: "") ?: GroupMemberType.Pending
                )
            }
    }
}
