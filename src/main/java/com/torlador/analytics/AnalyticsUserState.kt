/*
 * Pairs a user's access status with a numeric id, which AnalyticsManager adds to event parameters.
 */
package com.torlador.analytics

/**
 * UserState for analytics tracking.
 */
data class AnalyticsUserState(
    val status: AnalyticsUserStatus,
    val userId: Long
){
    companion object {
        const val UserIdKey = "UserId"
    }
}
