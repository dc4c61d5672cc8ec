/*
 * Keeps the edit and delete flags in a ViewModel so they survive configuration changes, and reads
 * pro membership from the injected UserRepository.
 */
package com.torlador.ui.feature.map.offline

import androidx.lifecycle.ViewModel
import com.torlador.model.domain.user.UserRepository
import javax.inject.Inject

class OfflineMapIndexViewModel @Inject constructor(
    internal val userRepository: UserRepository
) : ViewModel() {

    internal var isEditing = false
    internal var isDeleting = false

    internal fun isProMember(): Boolean {
        return userRepository.isProMember
    }
}
