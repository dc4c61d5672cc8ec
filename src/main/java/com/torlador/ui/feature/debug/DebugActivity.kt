/*
 * Shows a debug screen with a back toolbar and a button that clears the Mapbox ambient tile cache,
 * then reports the result in a toast. The toolbar back button and the system back button both
 * finish the screen with the UpDown animation, the same one start uses to open it.
 */
package com.torlador.ui.feature.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import androidx.core.os.bundleOf
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.torlador.ui.R
import com.torlador.ui.base.BaseActivity
import com.torlador.ui.databinding.ActivityDebugBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType

class DebugActivity : BaseActivity(R.layout.activity_debug) {
    private val binding: ActivityDebugBinding by viewBinding()
    override val screenId: String = "Debug_Page_View"

    companion object {
        internal fun start(activity: Activity) {
            activity.startActivity(intent(activity), AnimationOption.UpDown)
        }

        /**
         * The intent carries an empty extras bundle.
         */
        internal fun intent(context: Context) = Intent(context,
            DebugActivity::class.java).apply {
            putExtras(bundleOf())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackToolbar(binding.debugToolbar.toolbar) { navigateBack() }
        initialize()
    }

    /**
     * The system back goes through navigateBack so the exit animation matches the toolbar back.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    private fun initialize() {
        supportActionBar?.title = "Debug"
        binding.debugClearMapTilesButton.setOnClickListener { clearMapTilesTapped() }
    }

    private fun navigateBack() {
        finish(AnimationOption.UpDown)
    }

    private fun clearMapTilesTapped() {
        // Clearing runs asynchronously, and the callback shows a toast on this activity when it
        // finishes.
        OfflineManager.getInstance(this).clearAmbientCache(object: OfflineManager.FileSourceCallback {
            override fun onSuccess() {
                this@DebugActivity.showToast("Deleted all cached tiles!", ToastType.Success)
            }

            // The error message is ignored, and a generic error toast is shown instead.
            override fun onError(message: String) {
                this@DebugActivity.showToast("Error deleting all cached tiles!", ToastType.Error)
            }
        })
    }}
