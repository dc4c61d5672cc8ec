/*
 * Shows at most one settings row of fixed text in a RecyclerView and reports taps on it as a
 * stream. The hasContent flag decides whether the row exists. Each new view holder inflates the
 * layout named by the companion's layoutId. Each bind sets the text and pipes root-view clicks
 * into a shared subject that callers read through settingsItemClickEvent.
 */
package com.torlador.ui.feature.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSettingsTextBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SettingsTextAdapter(
  private val hasContent: Boolean,
  private val text: String,
) : RecyclerView.Adapter<SettingsTextAdapter.SettingsTextViewHolder>() {

  /**
   * A PublishSubject emits only to current subscribers, so clicks made before anyone subscribes
   * are not replayed.
   */
  private val settingsItemClickSubject = PublishSubject.create<Unit>()
  internal fun settingsItemClickEvent(): Observable<Unit> = settingsItemClickSubject

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): SettingsTextViewHolder {
    val view = LayoutInflater
      .from(parent.context)
      .inflate(layoutId, parent, false)
    val binding = ItemSettingsTextBinding.bind(view)
    return SettingsTextViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: SettingsTextViewHolder,
    position: Int
  ) {
    holder.bind(text)
    // Each click is moved to the main thread and forwarded as Unit into the subject.
    holder.binding.root.clicks()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(settingsItemClickSubject)
  }

  override fun getItemViewType(position: Int): Int = layoutId

  override fun getItemCount(): Int {
    // With hasContent false the count is 0, so this adapter contributes no rows and
    // onCreateViewHolder is not called.
    return if (hasContent) 1 else 0
  }

  class SettingsTextViewHolder(
    internal val binding: ItemSettingsTextBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String) {
      binding.itemSettingsText.text = text
    }
  }

  companion object : LayoutIdentifiable {
    @LayoutRes
    override var layoutId: Int = R.layout.item_settings_text
  }
}
