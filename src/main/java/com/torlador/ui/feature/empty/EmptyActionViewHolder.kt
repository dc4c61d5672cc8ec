/*
 * Binds an optional EmptyActionBundle to an empty-state list row: an image, message text, an
 * action button and the row height. Each view is reset when its field is absent, so a recycled
 * holder never keeps values from an earlier bundle. A null bundle gives no image, empty text, a
 * hidden button and wrap-content height.
 */
package com.torlador.ui.feature.empty

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R

class EmptyActionViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    fun bind(bundle: EmptyActionBundle?) {
        bundle?.imageRes?.let {
            itemView.findViewById<AppCompatImageView>(R.id.item_empty_action_image)!!
                .setImageResource(it)
        } ?: run {
            itemView.findViewById<AppCompatImageView>(R.id.item_empty_action_image)!!
                .setImageDrawable(null)
        }

        // TextUtils.isEmpty treats null and "" alike, so a null bundle or null text lands in the
        // else branch and clears the view.
        if (!TextUtils.isEmpty(bundle?.text)) {
            itemView.findViewById<AppCompatTextView>(R.id.item_empty_action_text)!!.apply {
                text = bundle?.text ?: ""
            }
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.item_empty_action_text)!!.apply {
                text = ""
            }
        }

        if (!TextUtils.isEmpty(bundle?.buttonText)) {
            itemView.findViewById<AppCompatButton>(R.id.item_empty_action_button)!!.apply {
                text = bundle?.buttonText ?: ""
                visibility = View.VISIBLE
            }
        } else {
            itemView.findViewById<AppCompatButton>(R.id.item_empty_action_button)!!.apply {
                text = ""
                visibility = View.GONE
            }
        }

        // Only an explicit true fills the parent; null or false wraps the content. Assigning
        // layoutParams back to the view makes it request a new layout with the new height.
        val setFullScreenHeight = bundle?.fullHeight != null && bundle.fullHeight == true
        itemView.layoutParams = itemView.layoutParams.apply {
            height = if (setFullScreenHeight) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
