/*
 * Supplies the benefit items and the texts for the benefits screen, picking the header and button
 * wording by whether the current user is a trial member.
 */
package com.torlador.ui.feature.subscription

import androidx.lifecycle.ViewModel
import com.torlador.model.domain.user.UserRepository
import javax.inject.Inject

class AllAccessBenefitsViewModel @Inject constructor(
  private val userRepository: UserRepository
) : ViewModel() {

  /**
   * With no current user this is false, because null == true does not hold.
   */
  private val isTrialMember: Boolean
    get() = userRepository.currentUserViewModel()?.isTrialMember == true

  /**
   * Is an empty string when there is no current user; like the other getters, it queries the
   * repository again on each read.
   */
  internal val footerText: String
    get() = userRepository.currentUserViewModel()?.displaySubscriptionText() ?: ""

  internal val gotItButtonText: String
    get() = when {
      isTrialMember -> "Got it, start my free trial!"
      else -> "Got it, onward!"
    }

  internal val headerText: String
    get() = when {
      isTrialMember -> "Your Free Trial Benefits"
      else -> "All-Access Benefits"
    }

  internal var items = UpgradeItem.defaultItems()
}
