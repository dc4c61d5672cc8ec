package com.torlador.ui.feature.feedback

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig

class FeedbackViewModel : ViewModel() {

    internal fun fetchSupportUrl(): String =
        RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlSupport)

    /**
     * Opens the app's page in the Play Store app; throws ActivityNotFoundException when no store
     * app is installed.
     */
    internal fun fetchDefaultPlayStoreIntent(packageName: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))

    /**
     * The same page on the Play Store web site, for devices without a store app.
     */
    internal fun fetchBackupPlayStoreIntent(packageName: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
}
