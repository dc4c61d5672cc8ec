/*
 * Shows an optional single row whose button carries a styled account-deletion notice, and passes
 * that button's taps to callers. The constructor flag decides whether the row exists. Each bind
 * restyles the text and feeds the button's click stream into one shared subject. Callers observe
 * that subject through deleteClickEvent.
 */
package com.torlador.ui.feature.preferences.privacy

import android.view.LayoutInflater
import android.view.ViewGroup

import com.jakewharton.rxbinding3.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemPrivacyPreferenceMetaBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.model.LayoutIdentifiable

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import me.gujun.android.span.span
import me.gujun.android.span.style

internal class PrivacyPreferenceMetaAdapter(private val hasContent: Boolean) :
    RecyclerView.Adapter<PrivacyPreferenceMetaAdapter.PrivacyPreferenceMetaViewHolder>() {

  /**
   * One subject shared by every bind, so callers keep a single stream no matter how often the row
   * is rebound.
   */
  private val deleteButtonClickSubject = PublishSubject.create<Unit>()

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): PrivacyPreferenceMetaViewHolder {
    // Inflates the companion's layoutId whatever viewType is passed; this works because
    // getItemViewType always returns that same id.
    return ItemPrivacyPreferenceMetaBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
        .run { PrivacyPreferenceMetaViewHolder(this) }
  }

  override fun onBindViewHolder(holder: PrivacyPreferenceMetaViewHolder, position: Int) {
    holder.bind()

    // Clicks are observed on the main thread before they reach the subject, so subscribers can
    // update views directly.
    holder.binding.itemPrivacyPreferenceMetaButton
        .clicks()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(deleteButtonClickSubject)
  }

  /**
   * With no content the count is 0, so the list shows nothing and no click can reach the subject.
   */
  override fun getItemCount() = if (hasContent) 1 else 0

  override fun getItemViewType(position: Int) = layoutId

  internal fun deleteClickEvent(): Observable<Unit> = deleteButtonClickSubject

  internal class PrivacyPreferenceMetaViewHolder(
      internal val binding: ItemPrivacyPreferenceMetaBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
      // Both styles copy the button's current textSize, truncated to an Int, so only the font
      // weight differs between them.
      val regularStyle = style {
        textColor = itemView.getColorX(color = R.color.TextWhite)
        typeface = itemView.getFontX(font = R.font.font_family_clear_sans_regular)
        textSize = binding.itemPrivacyPreferenceMetaButton.textSize.toInt()
      }

      val mediumStyle = style {
        textColor = itemView.getColorX(color = R.color.TextWhite)
        typeface = itemView.getFontX(font = R.font.font_family_clear_sans_medium)
        textSize = binding.itemPrivacyPreferenceMetaButton.textSize.toInt()
      }

      // Regular text followed by the medium-weight address, both in white.
      binding.itemPrivacyPreferenceMetaButton.text = span {
        lineSpacing = 5
        span("If you would like to delete your account, please email ") { style = regularStyle }
        span("contact@app.example") { style = mediumStyle }
      }
    }
  }

  companion object : LayoutIdentifiable {
    override var layoutId = R.layout.item_privacy_preference_meta
  }
}
