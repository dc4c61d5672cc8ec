/*
 * A reusable banner view that shows either an upgrade prompt or the current mountain's trail
 * conditions, colored to match those conditions. setupView stores the listener, mountain,
 * membership flag and corner style, then calls refreshUi, which picks one of two branches. Each
 * branch shows one child view and hides the other, sets its styled text, and calls
 * setupBackground, which builds a bordered GradientDrawable with corners taken from the stored
 * roundStyle. Click handlers are attached in onFinishInflate, which runs after inflation from XML,
 * and they forward taps to the delegate. setupView must run before the banner button is tapped,
 * because mountain is lateinit.
 */
package com.torlador.ui.feature.trailconditions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ViewConditionsBannerBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.extension.getFontX
import com.torlador.utility.extensions.dpToPx

import me.gujun.android.span.span
import me.gujun.android.span.style

/**
 * ConditionsBanner represents the state that indicates the trail conditions relating to the current
 * mountain within a persisted view that can be reused throughout the app.
 */
class ConditionsBanner
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Selects which corners of the banner background are rounded, so banners can be stacked flush
    // against neighbouring cards.
    enum class RoundStyle {
        Top,
        Bottom,
        All,
        None;

        /**
         * Returns the corner radii to pass to GradientDrawable.setCornerRadii(...).
         */
        fun cornerRadii(resources: Resources): FloatArray {
            // GradientDrawable takes eight values, an x/y pair per corner in the order top-left,
            // top-right, bottom-right, bottom-left; with a 16px card_corner_radius, Top gives
            // [16,16,16,16,0,0,0,0] and Bottom gives [0,0,0,0,16,16,16,16].
            return when(this) {
                Top    -> floatArrayOf(resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), 0f, 0f, 0f, 0f)
                Bottom -> floatArrayOf(0f, 0f, 0f, 0f, resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat())
                All    -> floatArrayOf(resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat(), resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat())
                None   -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            }
        }
    }

    // Views

    internal val binding = ViewConditionsBannerBinding.inflate(LayoutInflater.from(context), this, true)

    // Properties

    private lateinit var mountain: MountainModel
    // Chooses the branch in refreshUi: true shows conditions, false shows the upgrade prompt.
    private var isProMember: Boolean = false
    // Read by every setupBackground call, so it must hold the caller's value before any refresh
    // runs.
    private var roundStyle: RoundStyle = RoundStyle.None
    private var listener: ConditionsBannerDelegate? = null

    // Initialization

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after super so the inflated binding children exist when click listeners are
        // attached.
        initialize()
    }

    private fun initialize() {
        binding.conditionsBannerButton.setOnClickListener { bannerButtonTapped() }
        binding.conditionsUpgradeText.setOnClickListener { upgradeButtonTapped() }
    }

    // Public Methods

    /**
     * Configures the view based on the provided mountain and the current subscription information.
     *
     * @param listener      object that will be notified when the banner is selected by the user
     * @param mountain      the current mountain
     * @param isProMember   whether the current user is an active  PRO member
     * @param roundStyle    the border configuration for rounding corners of the view
     */
    fun setupView(
        listener: ConditionsBannerDelegate?,
        mountain: MountainModel,
        isProMember: Boolean,
        roundStyle: RoundStyle
    ) {
        // Assigned before refreshUi because setupBackground reads roundStyle while building the
        // background.
        this.roundStyle  = roundStyle
        this.listener    = listener
        this.mountain    = mountain
        this.isProMember = isProMember

        refreshUi()
    }

    // Private Methods

    private fun refreshUi() {
        if (isProMember) {
            refreshConditions()
        } else {
            refreshAllAccess()
        }
    }

    private fun refreshAllAccess() {
        // Both styles copy the upgrade text view's current size and color, so the two runs differ
        // only in font weight.
        val regularStyle = style {
            textColor = getColorX(R.color.TextWhite)
            typeface = getFontX(R.font.font_family_clear_sans_medium)
            textSize = binding.conditionsUpgradeText.textSize.toInt()
        }

        val boldStyle = style {
            textColor = getColorX(R.color.TextWhite)
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.conditionsUpgradeText.textSize.toInt()
        }

        binding.conditionsUpgradeText.text = span {

            span("See if trails are dry, wet, or snow-covered by ") {
                style = regularStyle
            }

            span("upgrading to All-Access.") {
                style = boldStyle
            }
        }

        // Only the upgrade text stays visible, so in this state taps reach upgradeButtonTapped and
        // not bannerButtonTapped.
        binding.conditionsBannerButton.visibility = View.GONE
        binding.conditionsUpgradeText.visibility  = View.VISIBLE

        setupBackground(getColorX(R.color.SaturatedTeal))
    }

    private fun refreshConditions() {
        binding.conditionsBannerButton.visibility = View.VISIBLE
        binding.conditionsUpgradeText.visibility  = View.GONE

        // Clears any icon left from an earlier setupView call, because an icon is only set again
        // when conditions are present and a drawable resolves.
        binding.conditionsBannerButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        val quality = mountain.quality
        if (quality != null) {
            val conditionsText = quality.displayQuality()

            val result = span {
                // Starts from empty text so the result is empty when no child span adds
                // characters, which the check below relies on.
                text = ""

                // The lambda ends in Unit, so let returns non-null whenever conditions exist, and
                // the elvis fallback runs only when conditions is null.
                quality.conditions?.let { conditions ->
                    val metadata = style {
                        textColor = conditions.resolvedTextColor(context)
                        typeface = binding.conditionsBannerButton.typeface
                        textSize = binding.conditionsBannerButton.textSize.toInt()
                    }

                    // The icon is tinted with SRC_IN using the same resolved color as the text; if
                    // the drawable lookup yields null, the button keeps no icon.
                    getDrawableX(conditions.imageForScore())?.apply {
                        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(conditions.resolvedTextColor(context), BlendModeCompat.SRC_IN)
                    }?.let {
                        binding.conditionsBannerButton.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                    }

                    span(conditionsText) {
                        style = metadata
                    }

                    setupBackground(conditions.resolvedBackgroundColor(context))
                    return@let
                } ?: {

                    val metadata = style {
                        textColor = getColorX(R.color.TextGray)
                        typeface = binding.conditionsBannerButton.typeface
                        textSize = binding.conditionsBannerButton.textSize.toInt()
                    }

                    span(conditionsText) {
                        style = metadata
                    }

                    setupBackground(getColorX(R.color.White))
                }()
            }

            // An empty displayQuality string leaves the span with no characters, so the
            // unavailable message is shown instead of a blank button.
            if (result.isEmpty()) {
                setupEmptyConditions()
            } else {
                binding.conditionsBannerButton.text = result
            }
        } else {
            // With no quality at all, the same unavailable message is shown; the button was
            // already made visible above.
            setupEmptyConditions()
        }
    }

    // Rebuilt on every refresh, so a later setupView with a different style or color replaces the
    // previous background entirely.
    private fun setupBackground(color: Int) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // The border is 1dp converted to whole pixels, so its width tracks screen density.
            setStroke(1f.dpToPx().toInt(), getColorX(R.color.CardBorder))
            cornerRadii = roundStyle.cornerRadii(resources)
        }

        binding.conditionsOuterContainer.background = drawable
    }

    // Visibility is not changed here; callers have already shown the banner button and hidden the
    // upgrade text.
    private fun setupEmptyConditions() {

        val metadata = style {
            textColor = getColorX(R.color.TextGray)
            typeface = binding.conditionsBannerButton.typeface
            textSize = binding.conditionsBannerButton.textSize.toInt()
        }

        val result = span {
            span("Trail conditions are currently unavailable") {
                style = metadata
            }
        }

        binding.conditionsBannerButton.text = result

        setupBackground(getColorX(R.color.White))
    }

    // Delegate Methods

    private fun bannerButtonTapped() {
        // Passes the mountain stored by setupView; because it is lateinit, setupView must have
        // been called before this tap arrives.
        listener?.conditionsBannerButtonTapped(mountain)
    }

    private fun upgradeButtonTapped() {
        // No mountain is passed because the upgrade action does not depend on which mountain is
        // shown.
        listener?.conditionsUpgradeButtonTapped()
    }
}
