/*
 * Draws an OverlayLegend either as a left-to-right gradient bar or as a row of solid color cells,
 * above a row of group labels. refreshView is the entry point: it resolves each step's light or
 * dark color, rebuilds the group labels, then switches to gradient or solid mode by legend type.
 * Solid mode fills a ConcatAdapter with a header adapter and a step adapter; gradient mode empties
 * it. The legend field must be set before setupSolid runs, because that method reads the unit and
 * steps from it.
 */
package com.torlador.ui.feature.map.legend

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.torlador.ui.R
import com.torlador.ui.databinding.ViewMapLegendBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.feature.map.extensions.contrastedColor
import com.torlador.ui.feature.map.extensions.middle

class MapLegendView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    // Last legend passed to refreshView; setupSolid reads its unit and steps.
    private var legend: OverlayLegend? = null

    private val concatAdapter by lazy { ConcatAdapter() }

    private val binding: ViewMapLegendBinding =
        ViewMapLegendBinding.inflate(LayoutInflater.from(context), this, true)

    fun refreshView(legend: OverlayLegend?, isDark: Boolean) {
        this.legend = legend
        if (legend == null) {
            clearView()
            return
        }
        // colorDark is used only when isDark is true and it is non-null; for example, a step with
        // isDark true and colorDark null keeps color.
        val colors = legend.steps.map { if (isDark) it.colorDark ?: it.color else it.color }
        setupGroups(legend.groups, colors)
        when (legend.type) {
            OverlayLegendType.Gradient -> setupGradient(colors)
            // The unit header is shown only when the legend has no group labels.
            OverlayLegendType.Solid -> setupSolid(legend.groups.isEmpty(), colors)
            else -> {}
        }
        // The view stays visible only if the legend has at least one step.
        isVisible = colors.isNotEmpty()
    }

    private fun clearView() {
        // Only hides the view; adapters and group labels stay until the next refresh replaces
        // them.
        isVisible = false
    }

    private fun setupGradient(colors: List<Int>) {
        val gradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors.toIntArray()).apply {
                cornerRadius = 0f
            }
        binding.viewMapLegendGradientView.background = gradientDrawable
        binding.viewMapLegendGradientView.isVisible = true
        binding.viewMapLegendColorRecyclerView.isVisible = false
        // Empties the adapters so the hidden recycler holds no rows from an earlier solid legend.
        clearSolid()
    }

    private fun clearSolid() {
        concatAdapter.clearAdapters()
        concatAdapter.notifyDataSetChanged()
    }

    private fun setupSolid(isHeaderShown: Boolean, colors: List<Int>) {
        binding.viewMapLegendGradientView.isVisible = false
        binding.viewMapLegendColorRecyclerView.isVisible = true
        // Cleared first so repeated refreshes do not stack duplicate header and step adapters.
        concatAdapter.clearAdapters()
        concatAdapter.addAdapter(MapLegendHeaderAdapter(isHeaderShown, legend?.unit.orEmpty()))
        // colors is derived from steps, so zip pairs every step with its resolved color; copying
        // puts the chosen light or dark color into color, which is the only field MapLegendAdapter
        // reads.
        concatAdapter.addAdapter(MapLegendAdapter(true, legend?.steps.orEmpty().zip(colors) { step, color -> step.copy(color = color) }))
        binding.viewMapLegendColorRecyclerView.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW // main axis = row (left to right)
            flexWrap = FlexWrap.NOWRAP // keep all items on a single line
            alignItems = AlignItems.STRETCH // stretch items across the cross axis
        }
        binding.viewMapLegendColorRecyclerView.adapter = concatAdapter
        concatAdapter.notifyDataSetChanged()
    }

    private fun setupGroups(groups: List<String>, colors: List<Int>) {
        // Old labels are removed so each refresh starts from an empty group row.
        binding.viewMapLegendGroupView.removeAllViews()
        groups.forEachIndexed { index, text ->
            val middleIndex = groups.size
            val middleColor =
                if (colors.isNotEmpty()) {
                    // Text color contrasts with the middle color of this group's share of the steps
                    val group = colors.chunked((colors.size / middleIndex).coerceAtLeast(1)).getOrNull(index)
                    group?.middle()?.contrastedColor() ?: getColorX(R.color.MapTextDark)
                } else {
                    getColorX(R.color.MapTextDark)
                }
            val textView =
                TextView(context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    setText(text)
                    setTextColor(middleColor)
                    typeface = this@MapLegendView.getFontX(R.font.font_family_clear_sans_medium)
                    // This setter takes scaled pixels (sp).
                    textSize = 11f
                    setLines(1)
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
            binding.viewMapLegendGroupView.addView(textView)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initialize()
    }

    private fun initialize() {

    }
}
