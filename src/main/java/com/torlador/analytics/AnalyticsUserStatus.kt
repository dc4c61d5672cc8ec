/*
 * Lists three user access levels and maps each one to the string that AnalyticsManager sends under
 * the UserType key when privacy analytics is enabled.
 */
package com.torlador.analytics

enum class AnalyticsUserStatus{
    AllAccess, Free, None;

    companion object {
        const val UserTypeKey = "UserType"
        private const val UserTypeFree = "Free"
        private const val UserTypeAllAccess = "AllAccess"
        private const val UserTypeNone = "None"
    }

    val analyticsParam : String
        get() = when(this){
            AllAccess -> UserTypeAllAccess
            Free -> UserTypeFree
            None -> UserTypeNone
        }
}
