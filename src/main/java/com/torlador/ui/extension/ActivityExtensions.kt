/*
 * Extension functions on Activity handle common UI chores: opening auth and upgrade screens,
 * showing or hiding the soft keyboard, alerts and snackbar toasts, logout, animated navigation,
 * and sharing through email, Custom Tabs, text and images. Each navigation wrapper calls the
 * platform start or finish method first, then applies a transition chosen from AnimationOption
 * through onStartNewActivity or onLeaveActivity. showToast falls back to showAlert when no content
 * view is found, and the launch and share paths report failures through showToast. shareImage
 * relies on generateImageFile to write a JPEG and expose it through a FileProvider authority built
 * from the package name.
 */
package com.torlador.ui.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.zalrano.android.core.log.LogManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.torlador.analytics.extensions.logScreen
import com.torlador.network.client.AuthClient
import com.torlador.network.model.ApiResult
import com.torlador.network.model.Empty
import com.torlador.settings.Settings
import com.torlador.ui.R
import com.torlador.ui.feature.authentication.CreateAccountEnterEmailActivity
import com.torlador.ui.feature.authentication.LoginEnterEmailActivity
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.offline.OfflineMapConfig
import com.torlador.ui.feature.preferences.theme.themedQueryString
import com.torlador.ui.feature.search.SearchSettings
import com.torlador.ui.feature.subscription.AllAccessActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.utility.utility.DateFactory
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Activity.showUpgrade(source: String) {
  AllAccessActivity.start(this, source)
}

fun Activity.showCreateAccount(source: String, trialRequested: Boolean, animationOption: AnimationOption = AnimationOption.UpDown) {
  CreateAccountEnterEmailActivity.start(this, source, trialRequested, animationOption)
}

fun Activity.showLogin(source: String, animationOption: AnimationOption = AnimationOption.UpDown) {
  LoginEnterEmailActivity.start(this, source, animationOption)
}

/**
 * On API 30 and above the window insets controller hides the IME without needing a focused view;
 * older releases need a focused view's window token, so with nothing focused this does nothing.
 */
fun Activity.hideKeyboard() {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    window.insetsController?.hide(WindowInsets.Type.ime())
  } else {
    val focus = currentFocus
    if (focus != null) {
      val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(focus.windowToken, 0)
    }
  }
}

/**
 * Below API 30, toggleSoftInput with SHOW_FORCED does not depend on any view having focus.
 */
fun Activity.showKeyboard() {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    window.insetsController?.show(WindowInsets.Type.ime())
  } else {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
  }
}

/**
 * Posting to the main looper defers the scroll and keyboard hide until after the current message,
 * such as the click that submitted. The isFinishing check skips both if the activity began
 * finishing in between.
 */
fun Activity.onSubmit(scrollView: NestedScrollView? = null) {
  Handler(Looper.getMainLooper()).post {
    if (this@onSubmit.isFinishing) return@post

    scrollView?.smoothScrollTo(0, 0)
    hideKeyboard()
  }
}

/**
 * Builds a dialog with a single OK button, which dismisses only while the activity is not
 * finishing. The dismiss listener and message are attached only when they are non-null.
 */
fun Activity.showAlert(
	title: String,
	message: String? = null,
	onDismiss: ((dialog: MaterialDialog) -> Unit)? = null) {
  val dialog = MaterialDialog(this)
		  .title(text = title)
		  .positiveButton(text = "OK") {
			  if (this@showAlert.isFinishing) return@positiveButton

			  it.dismiss()
		  }

  if (onDismiss !== null) {
	dialog.onDismiss { d -> onDismiss(d) }
  }
  if (message !== null) {
	dialog.message(text = message)
  }
  dialog.show()
}

/**
 * Uses "Unknown Error" when the result carries no inner error or displayError yields null, and
 * always styles the toast as an Error.
 */
fun Activity.handleApiError(error: ApiResult.Error) {
  val errMsg = error.error?.displayError() ?: "Unknown Error"
  showToast(errMsg, ToastType.Error)
}

fun Activity.showToast(
  message: String,
  type: ToastType = ToastType.Error,
  onShow: (() -> Unit)? = null,
  onDismiss: (() -> Unit)? = null
) {
  // Anchors the snackbar on the activity's content root; findViewById may return null, and the
  // private overload handles that case.
  showToast(this, findViewById<View>(android.R.id.content), message, type, onShow, onDismiss)
}

/**
 * Shows a long snackbar tinted with the type's colour. The show and dismiss callbacks are skipped
 * once the activity is finishing. With no anchor view it shows an "Oops!" alert instead, and
 * neither callback runs on that path.
 */
private fun showToast(activity: Activity, view: View?, message: String, type: ToastType, onItemShown: (() -> Unit)? = null, onItemDismissed: (() -> Unit)? = null) {
  if (view !== null) {
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
      .setBackgroundTint(view.getColorX(type.color()))
      .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(sb: Snackbar) {
          super.onShown(sb)
          onItemShown?.takeIf { activity.isFinishing.not() }?.invoke()
        }

        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
          super.onDismissed(transientBottomBar, event)
          onItemDismissed?.takeIf { activity.isFinishing.not() }?.invoke()
        }
      })
    snackbar.show()
  } else {
    activity.showAlert("Oops!", message)
  }
}

/**
 * The network logout runs on IO inside lifecycleScope, so it is cancelled if the activity is
 * destroyed first. The result only decides what gets logged: settings are reset and the offline
 * map database is purged on the main thread whether logout succeeded or failed.
 */
fun FragmentActivity.logout() {
  lifecycleScope.launch(Dispatchers.IO) {
    val client = AuthClient()
    val response = client.logout()
    withContext(Dispatchers.Main) {
      when (response) {
        is ApiResult.Success -> {
          LogManager.logInfo("Logout Success")
        }
        is ApiResult.Error -> LogManager.logError("Logout Error")
      }

      SearchSettings.reset()
      MapSettings.reset()
      Settings.reset()
      OfflineMapConfig.purgeDatabase(this@logout)
    }
  }
}

/**
 * finish is called before the transition override, which then applies the exit pair for the chosen
 * option.
 */
fun Activity.finish(animationOption: AnimationOption) {
  this.finish()
  this.onLeaveActivity(animationOption)
}

fun Activity.startActivity(intent: Intent, animationOption: AnimationOption) {
  this.startActivity(intent)
  this.onStartNewActivity(animationOption)
}

fun Activity.startActivity(intent: Intent, options: Bundle?, animationOption: AnimationOption) {
  this.startActivity(intent, options)
  this.onStartNewActivity(animationOption)
}

fun Activity.startActivities(intent: Array<Intent>, animationOption: AnimationOption) {
  this.startActivities(intent)
  this.onStartNewActivity(animationOption)
}

fun Activity.startActivityForResult(intent: Intent, requestCode: Int, animationOption: AnimationOption) {
  this.startActivityForResult(intent, requestCode)
  this.onStartNewActivity(animationOption)
}

/**
 * Starts the new screen, then finishes this activity and every activity below it in the task with
 * the same affinity, so Back cannot return to them. The transition is applied last.
 */
fun Activity.replaceActivity(intent: Intent, animationOption: AnimationOption) {
  this.startActivity(intent)
  this.finishAffinity()
  this.onStartNewActivity(animationOption)
}

fun Activity.replaceActivities(intent: Array<Intent>, animationOption: AnimationOption) {
  this.startActivities(intent)
  this.finishAffinity()
  this.onStartNewActivity(animationOption)
}

/**
 * Maps an option to an enter/exit animation pair; any other option keeps the system default. For
 * example, LeftRight slides the new screen in from the right while the current one exits to the
 * left.
 */
private fun Activity.onStartNewActivity(animationOption: AnimationOption) {
  when (animationOption) {
    AnimationOption.UpDown -> overridePendingTransition(R.anim.slide_up, R.anim.no_change)
    AnimationOption.LeftRight -> overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    AnimationOption.Alpha -> overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    else -> {
    }
  }
}

/**
 * Mirrors onStartNewActivity for closing a screen. Alpha passes 0 as the enter resource, so the
 * screen underneath has no enter animation while the leaving one fades out.
 */
private fun Activity.onLeaveActivity(animationOption: AnimationOption) {
  when (animationOption) {
    AnimationOption.UpDown -> overridePendingTransition(R.anim.no_change, R.anim.slide_down)
    AnimationOption.LeftRight -> overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    AnimationOption.Alpha -> overridePendingTransition(0, R.anim.fade_out)
    else -> {
    }
  }
}

/**
 * ACTION_SENDTO with a mailto: URI limits handlers to email apps; the recipient and subject are
 * prefilled through extras.
 */
fun Activity.sendFeedback() {
  val intent = Intent()
  intent.data = Uri.parse("mailto:")
  intent.action = Intent.ACTION_SENDTO
  intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("hello@ridgeline.example"))
  intent.putExtra(Intent.EXTRA_SUBJECT, "Ridgeline Feedback")
  try {
    startActivity(Intent.createChooser(intent, "Send Feedback"))
  } catch (e: ActivityNotFoundException) {
    showToast("Unable to send feedback!")
  }
}

fun Activity.launchUrl(uri: Uri, isThemed: Boolean) {
  launchUrl(uri.toString(), isThemed)
}

/**
 * Opens the URL in a Custom Tab whose toolbar and navigation bar use colorPrimary. When isThemed
 * is true, the URL is first rewritten by themedQueryString. The screen view is logged with the
 * unmodified URL even if the launch failed.
 */
fun Activity.launchUrl(url: String, isThemed: Boolean) {
  val colorSchemeParams = CustomTabColorSchemeParams.Builder()
    .setNavigationBarColor(this@launchUrl.getColorX(R.color.colorPrimary))
    .setToolbarColor(this@launchUrl.getColorX(R.color.colorPrimary))
    .build()

  val builder = CustomTabsIntent.Builder()
  builder.setDefaultColorSchemeParams(colorSchemeParams)
  val customTabsIntent = builder.build()

  try {
    if (isThemed)
      customTabsIntent.launchUrl(this, Uri.parse(url.themedQueryString(resources)))
    else
      customTabsIntent.launchUrl(this, Uri.parse(url))
  } catch (e: ActivityNotFoundException) {
    showToast("Unable to launch url!")
  }

  logScreen("Web_Page_View", mapOf("url" to url), currentUserState())
}

/**
 * Shares the URL as plain text through a chooser titled "Share " followed by shareText.
 */
fun Activity.shareUrl(url: String, shareText: String) {
  val sendIntent = Intent()
  sendIntent.action = Intent.ACTION_SEND
  sendIntent.type = "text/plain"
  sendIntent.putExtra(Intent.EXTRA_TEXT, url)

  try {
    startActivity(Intent.createChooser(sendIntent, "Share $shareText"))
  } catch (e: ActivityNotFoundException) {
    showToast("Unable to share url!")
  }
}

/**
 * The bitmap is written to a file first. A null URI and a missing receiving app both end in the
 * same toast. FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the FileProvider content
 * URI.
 */
fun Activity.shareImage(bitmap: Bitmap, bitmapMime: String, text: String, shareText: String) {
  val uri = generateImageFile(bitmap)
  if (uri != null) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
    sendIntent.type = bitmapMime

    try {
      startActivity(Intent.createChooser(sendIntent, shareText))
    } catch (e: ActivityNotFoundException) {
      showToast("Unable to share image!")
    }
  } else {
    showToast("Unable to share image!")
  }
}

/**
 * Names the file after the current time, so a call at 14:05:09 produces a name ending in
 * _140509.jpg, and two calls in the same second write to the same name. Compresses at JPEG quality
 * 100 into the app-specific Pictures directory and returns the provider URI, or null if opening or
 * writing threw. The stream is flushed and closed in finally either way.
 */
private fun Activity.generateImageFile(bitmap: Bitmap): Uri? {
  val sdf = DateFactory.formatterWith("yyyyMMdd_HHmmss")
  val filename = "Skyfair_Image_" + sdf.format(Date()) + ".jpg"
  val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
  var uri: Uri? = null
  var out: FileOutputStream? = null
  try {
    out = FileOutputStream(file)

    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
    uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".fileprovider", file)
  } catch (e: FileNotFoundException) {
    LogManager.logError(e)
  } catch (e: IOException) {
    LogManager.logError(e)
  } finally {
    out?.flush()
    out?.close()
  }

  return uri
}
