/*
 * Supplies fragments with shared plumbing: helpers for alerts, toasts, progress, API errors and
 * the keyboard, a content flag kept in a ViewModel, Rx subscription containers tied to the view,
 * and connectivity updates. The connectivity receiver lives only between onResume and onPause, and
 * each connectivity broadcast reaches subclasses through onNetworkStateChanged. Subscriptions
 * added to observers or adapterObservers are disposed when the view is destroyed.
 */
package com.torlador.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torlador.analytics.AnalyticsScreenIdentifiable
import com.torlador.network.manager.NetworkManager
import com.torlador.network.model.ApiResult
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.hideKeyboard
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.showToast
import com.torlador.ui.model.ToastType
import com.torlador.ui.viewModel.HasContentViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseFragment(
    @LayoutRes contentLayoutId: Int
) : Fragment(contentLayoutId),
    AnalyticsScreenIdentifiable {

    /**
     * Held in a fragment-scoped ViewModel, so the flag outlives configuration changes such as
     * rotation, unlike a plain field on the recreated fragment.
     */
    private val hasContentViewModel by viewModels<HasContentViewModel>()

    protected var hasContent: Boolean
        get() = hasContentViewModel.hasContent
        set(value) {
            hasContentViewModel.hasContent = value
        }

    /**
     * onDestroyView clears this, which disposes its subscriptions but leaves the container usable
     * for the next view.
     */
    protected var observers = CompositeDisposable()

    // Click subscriptions of the adapters that refreshUi builds. Each rebuild disposes them before
    // the new adapters subscribe.
    protected val adapterObservers = CompositeDisposable()

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause so the receiver is registered only while resumed;
        // unregistering a receiver that was never registered throws.
        setupNetworkUpdates()
    }

    override fun onPause() {
        super.onPause()
        cancelNetworkUpdates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        observers.clear()
        adapterObservers.clear()
    }

    /**
     * These helpers forward to the host activity and do nothing while the fragment is detached and
     * activity is null.
     */
    protected fun showAlert(title: String, message: String?) {
        activity?.let {
            it.showAlert(title, message)
        }
    }

    protected fun showToast(message: String, type: ToastType = ToastType.Error) {
        activity?.let {
            it.showToast(message, type)
        }
    }

    protected fun handleLocationError(error: Throwable?) {
        activity?.let {
            it.showToast("Unable to fetch location", type = ToastType.Error)
        }
    }

    protected fun handleApiError(error: ApiResult.Error) {
        activity?.let {
            it.handleApiError(error)
        }
    }

    /**
     * Only a BaseActivity host can show the progress dialog; with any other host this is a no-op.
     */
    protected fun showProgress(title: String, content: String) {
        (activity as? BaseActivity)?.let {
            it.showProgress(title, content)
        }
    }

    protected fun dismissProgress() {
        (activity as? BaseActivity)?.let {
            it.dismissProgress()
        }
    }

    protected fun hideKeyboard() {
        activity?.let {
            it.hideKeyboard()
        }
    }

    private fun setupNetworkUpdates() {
        context?.let {
            it.registerReceiver(
                networkReceiver,
                IntentFilter("INTENT_ACTION_CONNECTIVITY")
            )
            NetworkManager.refreshNetworkState(it)
        }
    }

    private fun cancelNetworkUpdates() {
        context?.let {
            it.unregisterReceiver(networkReceiver)
        }
    }

    /**
     * Receives the value NetworkManager.isConnected() reports when the broadcast arrives, on the
     * main thread, since the receiver is registered without a handler.
     */
    open fun onNetworkStateChanged(isConnected: Boolean) {
        // child to implement
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts with no intent or action are dropped; only the connectivity action
            // triggers the callback.
            val action = intent?.action ?: return
            when (action) {
                "INTENT_ACTION_CONNECTIVITY" -> {
                    val isConnected = NetworkManager.isConnected()
                    onNetworkStateChanged(isConnected)
                }
            }
        }
    }
}
