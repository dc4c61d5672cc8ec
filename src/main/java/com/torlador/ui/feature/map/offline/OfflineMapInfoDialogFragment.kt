/*
 * Dialog that shows fixed instructions for saving offline base maps and offers a close button. The
 * binding delegate supplies the view: onCreateView returns its root, onViewCreated wires the close
 * button and sets the text, and onResume logs the screen each time the dialog resumes. TAG and
 * newInstance are the companion's entry points for creating and tagging the dialog.
 */
package com.torlador.ui.feature.map.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.viewbinding.library.dialogfragment.DialogFragmentViewBindingDelegate
import androidx.fragment.app.DialogFragment
import com.torlador.analytics.AnalyticsScreenIdentifiable
import com.torlador.ui.databinding.DialogFragmentOfflineMapInfoBinding
import com.torlador.ui.extension.logScreen

class OfflineMapInfoDialogFragment : DialogFragment() {

    companion object : AnalyticsScreenIdentifiable {
        const val TAG = "OfflineMapInfoDialogFragment"
        /**
         * Passed to logScreen on every resume, so reopening or returning to the dialog logs it
         * again.
         */
        override var screenId: String = "Offline_Map_Info_Page_View"
        internal fun newInstance() = OfflineMapInfoDialogFragment()
    }

    private val binding by DialogFragmentViewBindingDelegate(DialogFragmentOfflineMapInfoBinding::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by the superclass is ignored; the dialog's content is the binding root
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
    }

    private fun initialize() {
        binding.offlineMapInfoCloseButton.setOnClickListener {
            closeTapped()
        }
        binding.offlineMapInfoText.text =
            "Headed out of service? Download and save high-resolution base maps to be able to see your exact location on the map, even without cell service.\n\n1) Navigate to the area that you would like to download.\n2) Tap 'Change Base Layer' to select the base map to save offline.\n3) Tap 'Download Offline' and name your offline map.\n4) Tap 'Save' to download your offline map.\n5) View and edit your offline maps under Settings > Your Offline Maps."
    }

    private fun closeTapped() {
        // Dismisses even after the host's state has been saved, instead of throwing.
        dismissAllowingStateLoss()
    }
}
