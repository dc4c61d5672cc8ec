/*
 * Adapter that always shows exactly one row, an inflated header whose text view shows the string
 * given at construction.
 */
package com.torlador.ui.feature.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemAboutHeaderBinding
import com.torlador.ui.model.LayoutIdentifiable

class AboutHeaderAdapter(private val content: String)
  : RecyclerView.Adapter<AboutHeaderAdapter.AboutHeaderViewHolder>()
{
  companion object : LayoutIdentifiable
  {
    override var layoutId: Int = R.layout.item_about_header
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutHeaderViewHolder
  {
    val layout = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    return AboutHeaderViewHolder(ItemAboutHeaderBinding.bind(layout))
  }

  override fun onBindViewHolder(holder: AboutHeaderViewHolder, position: Int)
  {
    holder.bind(about = content)
  }

  /**
   * Every item reports the layout id as its view type, and onCreateViewHolder ignores viewType and
   * always inflates that layout.
   */
  override fun getItemViewType(position: Int): Int =
    layoutId

  /**
   * Fixed at one row whatever the content, even an empty string.
   */
  override fun getItemCount(): Int =
    1

  class AboutHeaderViewHolder(private val binding: ItemAboutHeaderBinding)
    : RecyclerView.ViewHolder(binding.root)
  {
    fun bind(about: String)
    {
      binding.itemAboutHeaderText.text = about
    }
  }
}
