/*
 * Exposes a ComponentActivity's ViewModelStore as a no-argument function, reading the store from
 * the activity on each call.
 */
package com.torlador.ui.feature.authentication.code

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AuthCodeActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
