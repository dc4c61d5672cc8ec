/*
 * Provides analytics extension functions for activities, fragments and dialog fragments. Each one
 * launches a coroutine on Dispatchers.IO in the caller's lifecycle scope and passes the screen or
 * event to the imported logging functions, tagged by currentUserState with a login status and user
 * id. Fragment variants are tied to the view lifecycle, while activity variants follow the
 * activity. The returned Job lets a caller wait for or cancel one log call.
 */
package com.torlador.ui.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.torlador.analytics.AnalyticsEventLoggable
import com.torlador.analytics.AnalyticsUserState
import com.torlador.analytics.AnalyticsUserStatus
import com.torlador.analytics.extensions.logEvent
import com.torlador.analytics.extensions.logScreen
import com.torlador.model.domain.user.UserSettings
import com.torlador.model.provider.RepositoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Login is checked before membership, so a logged-out user is reported as None even if isProMember
 * were true; the user id is read once and attached in every branch.
 */
fun currentUserState(): AnalyticsUserState {
    val userId = UserSettings.userId
    return if (!RepositoryProvider.user.isLoggedIn) {
        AnalyticsUserState(
            status = AnalyticsUserStatus.None,
            userId = userId
        )
    } else if (RepositoryProvider.user.isProMember) {
        AnalyticsUserState(
            status = AnalyticsUserStatus.AllAccess,
            userId = userId
        )
    } else {
        AnalyticsUserState(
            status = AnalyticsUserStatus.Free,
            userId = userId
        )
    }
}

/**
 * A DialogFragment is also a Fragment, so dialogs get this more specific overload;
 * viewLifecycleOwner throws IllegalStateException when no view exists, and the log is cancelled if
 * the view is destroyed before it runs.
 */
fun DialogFragment.logScreen(
    screenId: String,
    params: Map<String, String> = emptyMap()
): Job = viewLifecycleOwner.lifecycleScope
    .launch(Dispatchers.IO) {
        // Passing userState means this call cannot match the two-parameter wrappers in this file,
        // so it reaches the imported logScreen; the user state is read when the coroutine runs,
        // not when the wrapper is called.
        logScreen(screenId = screenId, params = params, userState = currentUserState())
    }

fun Fragment.logScreen(
    screenId: String,
    params: Map<String, String> = emptyMap()
): Job = viewLifecycleOwner.lifecycleScope
    .launch(Dispatchers.IO) {
        logScreen(screenId = screenId, params = params, userState = currentUserState())
    }

/**
 * Uses the activity's own scope, so the log outlives fragment views and is cancelled only when the
 * activity is destroyed.
 */
fun FragmentActivity.logScreen(
    screenId: String,
    params: Map<String, String> = emptyMap()
): Job = lifecycleScope
    .launch(Dispatchers.IO) {
        logScreen(screenId = screenId, params = params, userState = currentUserState())
    }

fun DialogFragment.logEvent(
    eventId: String,
    params: Map<String, String> = emptyMap()
): Job = viewLifecycleOwner.lifecycleScope
    .launch(Dispatchers.IO) {
        logEvent(eventId = eventId, params = params, userState = currentUserState())
    }

fun Fragment.logEvent(
    eventId: String,
    params: Map<String, String> = emptyMap()
): Job = viewLifecycleOwner.lifecycleScope
    .launch(Dispatchers.IO) {
        logEvent(eventId = eventId, params = params, userState = currentUserState())
    }

fun FragmentActivity.logEvent(
    eventId: String,
    params: Map<String, String> = emptyMap()
): Job = lifecycleScope
    .launch(Dispatchers.IO) {
        logEvent(eventId = eventId, params = params, userState = currentUserState())
    }

fun DialogFragment.logEvent(
    loggable: AnalyticsEventLoggable,
    eventNameOverride: String? = null
): Job = viewLifecycleOwner.lifecycleScope
    .launch(Dispatchers.IO) {
        // A non-null override replaces only the event name, and parameters still come from the
        // loggable; for example, an override of "x" logs event "x" with loggable.logParams.
        if (eventNameOverride != null) {
            logEvent(
                eventId = eventNameOverride,
                params = loggable.logParams,
                userState = currentUserState()
            )
        } else {
            logEvent(
                eventId = loggable.logEventName,
                params = loggable.logParams,
                userState = currentUserState()
            )
        }
    }

fun Fragment.logEvent(
    loggable: AnalyticsEventLoggable,
    eventNameOverride: String? = null
): Job = viewLifecycleOwner.lifecycleScope
    .launch(Dispatchers.IO) {
        if (eventNameOverride != null) {
            logEvent(
                eventId = eventNameOverride,
                params = loggable.logParams,
                userState = currentUserState()
            )
        } else {
            logEvent(
                eventId = loggable.logEventName,
                params = loggable.logParams,
                userState = currentUserState()
            )
        }
    }

fun FragmentActivity.logEvent(
    loggable: AnalyticsEventLoggable,
    eventNameOverride: String? = null
): Job = lifecycleScope
    .launch(Dispatchers.IO) {
        // A null override falls back to loggable.logEventName.
        if (eventNameOverride != null) {
            logEvent(
                eventId = eventNameOverride,
                params = loggable.logParams,
                userState = currentUserState()
            )
        } else {
            logEvent(
                eventId = loggable.logEventName,
                params = loggable.logParams,
                userState = currentUserState()
            )
        }
    }
