/*
 * Holds the settings screen's current user: buildFromCache reads it from the user repository, and
 * clear sets it to null.
 */
package com.torlador.model.viewmodel

import com.torlador.model.domain.user.UserModel
import com.torlador.model.provider.RepositoryProvider

class SettingsViewModel {
    var user: UserModel? = null

    fun clear() {
        user = null
    }

    fun buildFromCache() {
        user = RepositoryProvider.user.currentUserViewModel()
    }
}
