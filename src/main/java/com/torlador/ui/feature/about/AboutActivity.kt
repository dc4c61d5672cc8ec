/*
 * Shows the About screen as a list: one header with the view model's text, then rows that each
 * open a link from the view model. Adapters are rebuilt on every resume, and row clicks reach
 * handleRowClick through a subscription held in adapterObservers. Opening and closing both use the
 * up-down animation.
 */
package com.torlador.ui.feature.about

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.base.BaseListActivity
import com.torlador.ui.databinding.ActivityAboutBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption

class AboutActivity : BaseListActivity(R.layout.activity_about)
{
  override val screenId = "About_Page_View"
  private val viewModel: AboutViewModel by viewModels()
  private val binding: ActivityAboutBinding by ActivityViewBindingDelegate(ActivityAboutBinding::class.java)

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)
    binding.aboutToolbar.appBarClear.outlineProvider = null
    setupBackToolbar(binding.aboutToolbar.toolbarClear) { navigateBack() }
    initialize()
  }

  override fun onResume()
  {
    super.onResume()
    logScreen(screenId)
    // Rebuilding on each resume, not only in onCreate, reloads the header text and row
    // subscription whenever the screen returns.
    refreshUi()
  }

  override fun onBackPressed() = navigateBack()

  private fun initialize()
  {
    applyConcatRecyclerSetup(binding.aboutRecycler.recycler)
  }

  override fun refreshUi()
  {
    // Old adapters and subscriptions go first; otherwise each resume would stack another header
    // and row list.
    concatAdapter.clearAdapters()
    adapterObservers.clear()
    concatAdapter.addAdapter(AboutHeaderAdapter(viewModel.aboutText))
    val aboutRowAdapter = AboutRowAdapter()
    // Each rebuild creates a new row adapter, whose subscription replaces the earlier one.
    adapterObservers.add(aboutRowAdapter.aboutItemClickEvent().subscribe { handleRowClick(it) })
    concatAdapter.addAdapter(aboutRowAdapter)
    concatAdapter.notifyDataSetChanged()
  }

  private fun handleRowClick(view: RecyclerView.ViewHolder)
  {
    // bindingAdapterPosition counts within the row adapter, not the whole list, so the header
    // doesn't shift indices: the first row sits at list position 1 but maps to 0 and opens the
    // team link. Positions past 3 do nothing.
    when (view.bindingAdapterPosition)
    {
      // The holder is no longer bound or its position is pending, so the click is ignored.
      RecyclerView.NO_POSITION -> return
      0 -> navigateToTeam()
      1 -> navigateToSupport()
      2 -> navigateToPrivacyPolicy()
      3 -> navigateToTermsOfUse()
    }
  }

  private fun navigateBack()
  {
    finish(AnimationOption.UpDown)
  }

  private fun navigateToTeam()
  {
    launchUrl(viewModel.fetchTeam(), true)
  }

  private fun navigateToSupport()
  {
    launchUrl(viewModel.fetchSupport(), true)
  }

  private fun navigateToTermsOfUse()
  {
    launchUrl(viewModel.fetchTermsOfUse(), true)
  }

  private fun navigateToPrivacyPolicy()
  {
    launchUrl(viewModel.fetchPrivacyPolicy(), true)
  }

  companion object
  {
    internal fun start(activity: Activity)
    {
      activity.startActivity(
        Intent(activity, AboutActivity::class.java), 
        AnimationOption.UpDown
      )
    }
  }
}
