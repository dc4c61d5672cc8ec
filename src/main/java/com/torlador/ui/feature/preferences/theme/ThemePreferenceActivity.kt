package com.torlador.ui.feature.preferences.theme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate

import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torlador.ui.R
import com.torlador.ui.base.BaseListActivity
import com.torlador.ui.databinding.ActivityThemePreferenceBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption

class ThemePreferenceActivity :
    BaseListActivity(contentViewId = R.layout.activity_theme_preference) {

  override val screenIdentifier = "Theme_Settings_Page_View"

  private val viewModel by viewModels<ThemePreferenceViewModel>()
  private val binding by ActivityViewBindingDelegate(ActivityThemePreferenceBinding::class.java)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.themePreferencesToolbar.run {
      // A null outline provider removes the app bar's elevation shadow.
      appBarClear.outlineProvider = null

      setupBackToolbar(toolbarClear) { navigateBack() }
    }
    initialize()
  }

  override fun onResume() {
    super.onResume()
    logScreenEvent(screenIdentifier)
    // Rebuilding on every resume keeps the list in step with the stored theme, including the first
    // display after onCreate.
    refreshUi()
  }

  override fun onBackPressed() = navigateBack()

  private fun initialize() = binding.themePreferencesRecycler.recycler.applyConcatRecyclerSetup()

  private fun handleItemClick(theme: AppTheme) {
    viewModel.updateTheme(theme)
    logEvent(theme)

    // Only receivers registered for this exact action string get it, and LocalBroadcastManager
    // delivers it only within this process.
    Intent("BROADCAST_THEME_CHANGE")
        .let { LocalBroadcastManager.getInstance(this).sendBroadcast(it) }

    // Rebuilds the list so the new selection shows at once, without waiting for a resume.
    refreshUi()
  }

  private fun navigateBack() = finish(animation = AnimationOption.UpDown)

  override fun refreshUi() {
    val concatAdapter = concatAdapter
    // Clearing first leaves exactly one theme adapter, so each theme appears once after any number
    // of rebuilds.
    clearAdapters(concatAdapter)
    adapterObservers.clear()

    concatAdapter.addAdapter(
        ThemePreferenceAdapter(
                allThemes = viewModel.fetchAllThemes(),
                selectedTheme = viewModel.fetchCurrentTheme()
            )
            .apply {
              // Each rebuild's click subscription replaces the earlier one.
              adapterObservers.add(themeItemClickSubject().subscribe { handleItemClick(theme = it) })
            }
    )

    // The whole adapter set was replaced, so a full refresh is used rather than item-level
    // notifications.
    concatAdapter.notifyDataSetChanged()
  }

  companion object {
    /**
     * Entry point for other screens; it opens this activity with the same up-down animation that
     * navigateBack uses.
     */
    internal fun start(activity: Activity) {
      activity.startActivity(
          Intent(activity, ThemePreferenceActivity::class.java),
          AnimationOption.UpDown
      )
    }
  }
}
