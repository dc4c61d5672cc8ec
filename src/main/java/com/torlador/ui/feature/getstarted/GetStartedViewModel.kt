/*
 * Marks the get-started screen as shown by setting a flag on the shared Settings object.
 */
package com.torlador.ui.feature.getstarted

import androidx.lifecycle.ViewModel
import com.torlador.settings.Settings

class GetStartedViewModel : ViewModel() {

    /***********************************************************************************************
     * Internal Methods
     **********************************************************************************************/

    internal fun setGetStartedShown() {
        Settings.getStartedShown = true
    }

}
