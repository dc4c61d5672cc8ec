/*
 * Gives the restore-purchase screen the repository's current user, which may be null, and a source
 * string that the caller may set and that defaults to "unknown".
 */
package com.torlador.ui.feature.subscription

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserRepository
import javax.inject.Inject

class RestorePurchaseViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    // Where the call to display this view came from.
    @VisibleForTesting
    internal var source: String = "unknown"

    fun currentUser(): UserModel? = userRepository.currentUserViewModel()

}
