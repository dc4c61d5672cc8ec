/*
 * Extension functions let a Context, DialogFragment, Fragment or FragmentActivity forward screen
 * views and events to AnalyticsManager with an id, params and user state. Activities and plain
 * contexts pass themselves as the Context. Fragment receivers get it through requireContext(), so
 * they must be called while the fragment is attached. The loggable overloads take params from the
 * AnalyticsEventLoggable and use an optional override as the event name, falling back to the
 * loggable's own name.
 */
package com.torlador.analytics.extensions

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torlador.analytics.AnalyticsEventLoggable
import com.torlador.analytics.AnalyticsManager
import com.torlador.analytics.AnalyticsUserState

/**
 * params defaults to an empty map, so a call such as logScreen("home", userState = state) sends no
 * extra parameters; userState must then be named because it follows the defaulted params.
 */
fun Context.logScreen(screenId: String, params: Map<String, String> = mapOf(), userState: AnalyticsUserState) {
    AnalyticsManager.logScreen(this, screenId, params, userState)
}

/**
 * For a DialogFragment receiver Kotlin picks this overload over the Fragment one as the more
 * specific type, with the same behavior.
 */
fun DialogFragment.logScreen(screenId: String, params: Map<String, String> = mapOf(), userState: AnalyticsUserState) {
    // requireContext() throws IllegalStateException if the dialog is not attached to a context.
    AnalyticsManager.logScreen(requireContext(), screenId, params, userState)
}

fun Fragment.logScreen(screenId: String, params: Map<String, String> = mapOf(), userState: AnalyticsUserState) {
    AnalyticsManager.logScreen(requireContext(), screenId, params, userState)
}

fun FragmentActivity.logScreen(screenId: String, params: Map<String, String> = mapOf(), userState: AnalyticsUserState) {
    AnalyticsManager.logScreen(this, screenId, params, userState)
}

fun Context.logEvent(eventId: String, params: Map<String, String> = mapOf(), userState: AnalyticsUserState) {
    AnalyticsManager.logEvent(this, eventId, params, userState)
}

fun DialogFragment.logEvent(eventId: String, params: Map<String, String> = mapOf(), userState: AnalyticsUserState) {
    AnalyticsManager.logEvent(requireContext(), eventId, params, userState)
}

fun Fragment.logEvent(eventId: String, params: Map<String, String> = mapOf(), userState: AnalyticsUserState) {
    AnalyticsManager.logEvent(requireContext(), eventId, params, userState)
}

fun FragmentActivity.logEvent(eventId: String, params: Map<String, String> = mapOf(), userState: AnalyticsUserState) {
    AnalyticsManager.logEvent(this, eventId, params, userState)
}

/**
 * The override replaces only the event name; params still come from loggable.logParams.
 */
fun Context.logEvent(
        loggable: AnalyticsEventLoggable,
        eventNameOverride: String? = null,
        userState: AnalyticsUserState
) {
    // A null override, which is the default, logs under loggable.logEventName instead.
    if (eventNameOverride != null) {
        AnalyticsManager.logEvent(this, eventNameOverride, loggable.logParams, userState)
    } else {
        AnalyticsManager.logEvent(this, loggable.logEventName, loggable.logParams, userState)
    }
}

fun DialogFragment.logEvent(
        loggable: AnalyticsEventLoggable,
        eventNameOverride: String? = null,
        userState: AnalyticsUserState
) {
    if (eventNameOverride != null) {
        AnalyticsManager.logEvent(requireContext(), eventNameOverride, loggable.logParams, userState)
    } else {
        AnalyticsManager.logEvent(requireContext(), loggable.logEventName, loggable.logParams, userState)
    }
}

fun Fragment.logEvent(
        loggable: AnalyticsEventLoggable,
        eventNameOverride: String? = null,
        userState: AnalyticsUserState
) {
    if (eventNameOverride != null) {
        AnalyticsManager.logEvent(
                requireContext(),
                eventNameOverride,
                loggable.logParams,
                userState
        )
    } else {
        AnalyticsManager.logEvent(requireContext(), loggable.logEventName, loggable.logParams, userState)
    }
}

/**
 * Same name selection as the Context overload, with the activity itself as the Context.
 */
fun FragmentActivity.logEvent(
        loggable: AnalyticsEventLoggable,
        eventNameOverride: String? = null,
        userState: AnalyticsUserState
) {
    if (eventNameOverride != null) {
        AnalyticsManager.logEvent(
                this,
                eventNameOverride,
                loggable.logParams,
                userState
        )
    } else {
        AnalyticsManager.logEvent(this, loggable.logEventName, loggable.logParams, userState)
    }
}
