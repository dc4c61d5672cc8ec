/*
 * Wraps a ComponentActivity as a function that returns its default ViewModelProvider.Factory,
 * reading it from the activity on every call.
 */
package com.torlador.ui.feature.authentication.code

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AuthCodeActivityDefaultFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
