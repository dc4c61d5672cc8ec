/*
 * Draws one row of a group membership list: a 1-based position, the member's email or an "Empty"
 * placeholder, a status badge and a delete button. The host attaches a listener with setupView and
 * draws the row with refreshView, which stores the member and index and then redraws every field.
 * A delete tap reports the stored member to the listener. Each branch of the redraw sets text,
 * colour, font, badge and button visibility, so calling refreshView again with another member
 * leaves nothing from the previous one.
 */
package com.torlador.ui.feature.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.torlador.model.domain.user.UserGroupMember
import com.torlador.ui.R
import com.torlador.ui.databinding.ViewGroupMemberBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.extension.getFontX

class GroupMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewGroupMemberBinding
    interface GroupMemberListener {
    fun groupMemberViewTappedDelete(groupMember: UserGroupMember?)
  }

    private var listener: GroupMemberListener? = null
    /**
     * Null means the row shows an empty slot.
     */
    private var groupMember: UserGroupMember? = null
    /**
     * Zero-based position; it is shown as position plus one.
     */
    private var index: Int = 0

    init {
        binding = ViewGroupMemberBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The delete click handler is attached only here, which runs when the view is inflated from an
     * XML layout.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        initialize()
    }

    private fun initialize() {
        binding.viewGroupMemberDeleteButton.setOnClickListener {
        handleDeleteTapped()
    }
    }

    fun setupView(listener: GroupMemberListener?) {
        this.listener = listener
    }

    private fun handleDeleteTapped() {
        // Passes the member stored by the last refreshView, which can be null, though the button
        // is hidden in that case.
        this.listener?.groupMemberViewTappedDelete(groupMember)
    }

    fun refreshView(member: UserGroupMember?, index: Int) {
        this.groupMember = member
        this.index = index

        refreshUi()
    }

    private fun refreshUi() {
        // An index of 0 is shown as "1.".
        binding.viewGroupMemberIndex.text = "${index + 1}."

        if (groupMember != null) {
            binding.viewGroupMemberEmail.text = groupMember!!.email
            binding.viewGroupMemberEmail.setTextColor(getColorX(R.color.TextDarkest))
            binding.viewGroupMemberEmail.typeface = getFontX(R.font.font_family_clear_sans_regular)


            val isOwner = groupMember!!.isOwner
            // The owner always gets a fixed "You" badge on a teal background, and has no delete
            // button.
            if (isOwner) {
                binding.viewGroupMemberBadge.text = "You"
                binding.viewGroupMemberBadge.background =
                    getDrawableX(R.drawable.shape_saturated_teal_rounded)
                binding.viewGroupMemberBadge.visibility = View.VISIBLE
            } else {
                // Other members take the badge text and drawable from the model, and the badge is
                // shown only while they are pending.
                binding.viewGroupMemberBadge.text = groupMember!!.badgeText()
                val badgeDrawable = groupMember!!.badgeDrawable()
                if (badgeDrawable != null) {
                    binding.viewGroupMemberBadge.background = getDrawableX(badgeDrawable)
                } else {
                    // The background is cleared so a drawable set for an earlier member does not
                    // stay.
                    binding.viewGroupMemberBadge.background = null
                }
                binding.viewGroupMemberBadge.visibility = if (groupMember!!.isPending) View.VISIBLE else View.GONE
            }

            binding.viewGroupMemberDeleteButton.visibility =
                if (groupMember!!.isOwner) View.GONE else View.VISIBLE
        } else {
            // An empty slot uses muted italic text and hides both the badge and the delete button.
            binding.viewGroupMemberEmail.text = "Empty"
            binding.viewGroupMemberEmail.setTextColor(getColorX(R.color.TextRegular))
            binding.viewGroupMemberEmail.typeface = getFontX(R.font.font_clear_sans_italic)

            binding.viewGroupMemberBadge.text = ""
            binding.viewGroupMemberBadge.background = null
            binding.viewGroupMemberBadge.visibility = View.GONE
            binding.viewGroupMemberDeleteButton.visibility = View.GONE
        }
    }
}
