/*
 * Base for the app's screens that wires up shared lifecycle behaviour. Theme-change and shut-down
 * broadcasts arrive through LocalBroadcastManager from onCreate to onDestroy. Connectivity
 * broadcasts arrive through a system receiver only between onResume and onPause and reach
 * subclasses via onNetworkStateChanged. Subclasses keep Rx subscriptions in observers and
 * adapterObservers, which are cleared on destroy, and get toolbar helpers, a blocking progress
 * dialog and back-navigation animations.
 */
package com.torlador.ui.base

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torlador.analytics.AnalyticsScreenIdentifiable
import com.torlador.network.manager.NetworkManager
import com.torlador.ui.R
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.feature.getstarted.ConversionActivity
import com.torlador.ui.feature.preferences.theme.AppTheme
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.viewModel.HasContentViewModel
import com.torlador.version.VersionSettings
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseActivity(contentLayoutId: Int) : AppCompatActivity(contentLayoutId), AnalyticsScreenIdentifiable {

    /**
     * Subscriptions tied to the activity's lifetime; onDestroy clears them so no callback reaches
     * a destroyed activity.
     */
    protected var observers = CompositeDisposable()

    // Click subscriptions of the adapters that refreshUi builds. Each rebuild disposes them before
    // the new adapters subscribe.
    protected val adapterObservers = CompositeDisposable()
    /**
     * Holds the dialog last built by showProgress; null until the first call.
     */
    private var progress: ProgressDialog? = null

    /* ------------------------------------------------------------------------- */
    /* Has Content                                                               */
    /* ------------------------------------------------------------------------- */

    private val hasContentViewModel: HasContentViewModel by viewModels()

    /**
     * Reads and writes go to the activity-scoped ViewModel, so the value survives a rotation where
     * a plain field would reset.
     */
    protected var hasContent: Boolean
        get() = hasContentViewModel.hasContent
        set(value) { hasContentViewModel.hasContent = value }

    /* ------------------------------------------------------------------------- */
    /* Receiver                                                                  */
    /* ------------------------------------------------------------------------- */

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "BROADCAST_THEME_CHANGE" -> AppTheme.setThemeFromSettings()
                "BROADCAST_SHUT_DOWN" -> {
                    // isRetired is shared state, so once one activity has handled the shut-down
                    // broadcast, later deliveries to other open activities skip the restart.
                    if (!VersionSettings.isRetired) {
                        VersionSettings.isRetired = true
                        ConversionActivity.start(this@BaseActivity)
                        // Finishes this activity and the ones below it in the task that share its
                        // affinity, after the conversion screen has been requested.
                        ActivityCompat.finishAffinity(this@BaseActivity)
                    }
                }
            }
        }
    }

    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "INTENT_ACTION_CONNECTIVITY" -> {
                    // The intent carries no state; the current connection is read from
                    // NetworkManager when the broadcast arrives.
                    onNetworkStateChanged(NetworkManager.isConnected())
                }
            }
        }
    }

    /* ------------------------------------------------------------------------- */
    /* Methods                                                                   */
    /* ------------------------------------------------------------------------- */

    open fun onNetworkStateChanged(isConnected: Boolean) { }

    /**
     * The same receiver is registered under two filters; the single unregisterReceiver call in
     * onDestroy removes both registrations.
     */
    private fun initialize() {
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver,
            IntentFilter().apply { addAction("BROADCAST_THEME_CHANGE") }
        )

        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver,
            IntentFilter().apply { addAction("BROADCAST_SHUT_DOWN") }
        )
    }

    /* ------------------------------------------------------------------------- */
    /* Set up initial views for toolbar                                          */
    /* ------------------------------------------------------------------------- */

    protected fun setupToolbar(toolbar: Toolbar?, isHomeUpEnabled: Boolean) {
        setSupportActionBar(toolbar)
        // With a null toolbar there may be no action bar, and then the up-button setting is
        // skipped via ?.
        supportActionBar?.setDisplayHomeAsUpEnabled(isHomeUpEnabled)
    }

    protected fun setupBackToolbar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
        // Tapping the down chevron finishes with the UpDown animation rather than the default back
        // transition.
        toolbar?.navigationIcon = getDrawableX(R.drawable.ic_chevron_down_white)
        toolbar?.setNavigationOnClickListener {
            finish(AnimationOption.UpDown)
        }
    }

    /**
     * Uses the same icon as the other overload, but the caller decides what the tap does; the
     * activity finishes only if the listener does so.
     */
    protected fun setupBackToolbar(toolbar: Toolbar?, onClickListener: View.OnClickListener) {
        setSupportActionBar(toolbar)
        toolbar?.navigationIcon = getDrawableX(R.drawable.ic_chevron_down_white)
        toolbar?.setNavigationOnClickListener(onClickListener)
    }

    /* ------------------------------------------------------------------------- */
    /* Progress                                                                  */
    /* ------------------------------------------------------------------------- */

    @Suppress("MemberVisibilityCanBePrivate")
    fun showProgress(title: String, content: String) {
        // Each call builds a new dialog and overwrites the reference, so dismissProgress reaches
        // only the latest one.
        progress = ProgressDialog(this)
        progress?.setTitle(title)
        progress?.setMessage(content)
        progress?.setCanceledOnTouchOutside(false)
        // Neither the back key nor an outside tap cancels the dialog, so it stays until
        // dismissProgress runs.
        progress?.setCancelable(false)
        progress?.isIndeterminate = true
        progress?.progress = 0
        progress?.show()
    }

    fun dismissProgress() {
        progress?.dismiss()
    }

    /* ------------------------------------------------------------------------- */
    /* Network Updates                                                           */
    /* ------------------------------------------------------------------------- */

    private fun setupNetworkUpdates() {
        // Registered here and unregistered in onPause, so connectivity callbacks reach only the
        // resumed activity.
        registerReceiver(networkReceiver, IntentFilter("INTENT_ACTION_CONNECTIVITY"))
        NetworkManager.refreshNetworkState(this)
    }

    private fun cancelNetworkUpdates() {
        // Must stay paired with the registration in onResume, because unregistering a receiver
        // that isn't registered throws IllegalArgumentException.
        unregisterReceiver(networkReceiver)
    }

    /* ------------------------------------------------------------------------- */
    /* Lifecycle                                                                 */
    /* ------------------------------------------------------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        setupNetworkUpdates()
    }

    override fun onPause() {
        super.onPause()
        cancelNetworkUpdates()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Replaces the default transition with enter-from-left and exit-to-right animations for
        // the back navigation just started.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        dismissProgress()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        // clear disposes the current subscriptions but leaves both composites usable.
        observers.clear()
        adapterObservers.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the up-button press as handled; other items go to the default
            // handling.
            android.R.id.home -> { finish(AnimationOption.LeftRight); true }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
