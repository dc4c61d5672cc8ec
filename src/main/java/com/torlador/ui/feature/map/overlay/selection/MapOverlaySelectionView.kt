/*
 * Shows the active map overlay's title and timestamp on a button and, for valid animated overlays,
 * a slider and play/pause control for stepping through the overlay's segments. The host calls
 * setupView with a listener, then calls refreshView whenever the overlay or the selected segment
 * changes. Taps on the layer buttons, play/pause taps and slider drags are sent back to the
 * listener. The fields state and cachedIndex are shared by the slider callback, refreshView and
 * the play/pause handling. A user drag always switches the view to Paused and reports a segment
 * only when the rounded index changes.
 */
package com.torlador.ui.feature.map.overlay.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.slider.Slider
import com.torlador.ui.R
import com.torlador.ui.databinding.ViewMapOverlaySelectionBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.setImageDrawableX
import com.torlador.ui.extension.toBadge
import com.torlador.ui.feature.map.config.MapConfig
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.Overlay
import com.torlador.ui.feature.map.overlay.overlays.base.StaticOverlay
import com.torlador.ui.feature.map.overlay.provider.OverlayProvider
import com.torlador.utility.extensions.spToPx
import com.torlador.utility.utility.DateFactory
import java.text.DateFormatSymbols
import java.util.Date
import java.util.Locale
import me.gujun.android.span.span
import me.gujun.android.span.style

@Suppress("LeakingThis")
internal class MapOverlaySelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    //region Properties - Variables
    private var listener: MapOverlaySelectionViewListener? = null
    private var state: AnimationState = AnimationState.Paused
    internal val overlayFormatter = DateFactory.formatterWith(MapConfig.Date.mapOverlayFormat)
    /**
     * Inflating with attachToRoot set to true adds the layout as a child of this FrameLayout
     * during construction, so the binding is ready before onFinishInflate runs.
     */
    internal val binding = ViewMapOverlaySelectionBinding.inflate(LayoutInflater.from(context), this, true)
    private var cachedIndex: Int = 0
    /**
     * Programmatic value changes arrive with fromUser false and are ignored, so the value
     * assignments in refreshView and the snap below do not fire the callback again.
     */
    private val sliderListener: Slider.OnChangeListener = Slider.OnChangeListener { slider, value, fromUser ->
        if (!fromUser) return@OnChangeListener

        // Dragging shows the paused icon but does not send the pause callback to the listener.
        setState(AnimationState.Paused)
        // This rounds to the nearest step for non-negative values: 2.6 becomes 3.1 and then 3,
        // while 2.4 becomes 2.9 and then 2.
        val roundedIndex = (value + 0.5).toInt()

        // A drag that stays within one step reports nothing, so the listener hears about each
        // index only once.
        if (roundedIndex != cachedIndex) {
            cachedIndex = roundedIndex
            // This snaps the thumb to the whole step that was reported.
            slider.value = cachedIndex.toFloat()
            listener?.mapOverlaySelectionViewDidSelectIndex(cachedIndex)
        }
    }
    //endregion

    //region Methods - System
    override fun onFinishInflate() {
        super.onFinishInflate()
        // initialize runs only from here, so the click and slider listeners are attached only when
        // the view is inflated from a layout.
        initialize()
    }
    //endregion

    //region Methods - Private
    private fun initialize() {

        val symbols = DateFormatSymbols(Locale.getDefault())
        // The locale's AM/PM markers are replaced with lowercase ones for every timestamp this
        // formatter produces.
        symbols.amPmStrings = arrayOf("am", "pm")
        overlayFormatter.dateFormatSymbols = symbols

        binding.viewMapOverlayLayerButton.setOnClickListener { selectionButtonTapped() }
        binding.viewMapOverlayButton.setOnClickListener { selectionButtonTapped() }

        binding.viewMapOverlayAnimationSlider.addOnChangeListener(sliderListener)
        binding.viewMapOverlayAnimationPlayPauseButton.setOnClickListener { playPauseButtonTapped() }
    }
    //endregion

    //region Methods - Public
    fun setupView(listener: MapOverlaySelectionViewListener?) {
        this.listener = listener
        // The view starts paused and shows the empty-overlay text until refreshView is called.
        setState(AnimationState.Paused)
        refreshEmptyOverlay()
    }

    /**
     * The progress bar and the layer button take turns, so exactly one of them is visible.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.viewMapOverlayLayerProgressBar.visibility = View.VISIBLE
            binding.viewMapOverlayLayerButton.visibility = View.GONE
        } else {
            binding.viewMapOverlayLayerProgressBar.visibility = View.GONE
            binding.viewMapOverlayLayerButton.visibility = View.VISIBLE
        }
    }

    fun refreshView(overlay: Overlay?, index: Int?) {
        if (overlay is AnimatedOverlay && overlay.isValid()) {
            // The value is reset before the range changes so that an old value cannot lie outside
            // the new range.
            binding.viewMapOverlayAnimationSlider.value = 0F
            val numberOfSteps = (overlay.segments.size - 1).toFloat()
            // With one segment, numberOfSteps is 0, so the maximum becomes 1 to keep valueTo above
            // valueFrom. With five segments the range is 0 to 4.
            val sliderMax = if (0F < numberOfSteps) numberOfSteps else numberOfSteps + 1F
            binding.viewMapOverlayAnimationSlider.valueFrom = 0F
            binding.viewMapOverlayAnimationSlider.valueTo = sliderMax
            if (index != null) {
                // cachedIndex is stored even when the thumb is not moved. For example, index 6
                // with a maximum of 4 leaves the thumb at 0 while cachedIndex holds 6.
                cachedIndex = index
                if (index <= binding.viewMapOverlayAnimationSlider.valueTo) {
                    binding.viewMapOverlayAnimationSlider.value = index.toFloat()
                }
            }

            binding.viewMapAnimationContainer.visibility = View.VISIBLE
        } else {
            binding.viewMapAnimationContainer.visibility = View.GONE
        }

        // An animated overlay that fails isValid still gets its title text here, but without the
        // slider. A null index shows the last segment's time.
        when (overlay) {
            is StaticOverlay -> refreshStaticOverlay(overlay)
            is AnimatedOverlay -> refreshAnimatedOverlay(overlay, index ?: overlay.segments.size - 1)
            else -> refreshEmptyOverlay()
        }
    }

    /**
     * This only updates the stored state and the icon; the listener is not notified.
     */
    fun setState(state: AnimationState) {
        this.state = state
        binding.viewMapOverlayAnimationPlayPauseButton.setImageDrawableX(this.state.image())
    }
    //endregion

    //region Methods - Private
    private fun refreshEmptyOverlay() {

        val textStyleBold = style {
            textColor = getColorX(R.color.MapTextDarkest)
            typeface = getFontX(R.font.font_clear_sans_bold)
            textSize = binding.viewMapOverlayButton.getTextSize().toInt()
        }
        val textStyleRegular = style {
            textColor = getColorX(R.color.MapTextRegular)
            typeface = getFontX(R.font.font_clear_sans_regular)
            // The secondary text is drawn 3sp smaller than the button's text size.
            textSize = binding.viewMapOverlayButton.getTextSize().toInt() - 3F.spToPx().toInt()
        }

        // The none entry is excluded, so the count covers real overlays only. An empty list leaves
        // just "No Overlay".
        val availableOverlays = OverlayProvider.availableOverlays(context = context, includeNone = false)

        binding.viewMapOverlayButton.setText(span {

            span("No Overlay") {
                style = textStyleBold
            }
            span(if (availableOverlays.isNotEmpty()) "  (${availableOverlays.size} Available)" else "") {
                style = textStyleRegular
            }
        })
    }

    private fun refreshStaticOverlay(staticOverlay: StaticOverlay?) {
        if (staticOverlay != null) {
            val textStyleBold = style {
                textColor = getColorX(R.color.MapTextDarkest)
                typeface = getFontX(R.font.font_clear_sans_bold)
                textSize = binding.viewMapOverlayButton.getTextSize().toInt()
            }
            val textStyleRegular = style {
                textColor = getColorX(staticOverlay.timeStampTextColor)
                typeface = getFontX(R.font.font_clear_sans_regular)
                textSize = binding.viewMapOverlayButton.getTextSize().toInt() - 3F.spToPx().toInt()
            }

            binding.viewMapOverlayButton.setText(span {

                lineSpacing = 0
                span(staticOverlay.title) {
                    style = textStyleBold
                }

                // An estimated overlay gets a badge after its title, drawn 4sp smaller than the
                // button text.
                if (staticOverlay.isEstimated) {
                    span("  ")
                    span("Estimated".toBadge(
                        context = context,
                        fontSize = binding.viewMapOverlayButton.textSize.toInt() - 4F.spToPx()
                    ))
                }

                // The newline puts the timestamp on a second line beneath the title.
                span("\n") {
                    style = textStyleRegular
                }

                span(overlayFormatter.format(staticOverlay.layerTimeStamp)) {
                    style = textStyleRegular
                }
            })
        } else {
            refreshEmptyOverlay()
        }
    }

    private fun refreshAnimatedOverlay(animatedOverlay: AnimatedOverlay?, index: Int) {
        if (animatedOverlay != null) {
            val textStyleBold = style {
                textColor = getColorX(R.color.MapTextDarkest)
                typeface = getFontX(R.font.font_clear_sans_bold)
                textSize = binding.viewMapOverlayButton.getTextSize().toInt()
            }
            val textStyleRegular = style {
                textColor = getColorX(animatedOverlay.timeStampTextColor)
                typeface = getFontX(R.font.font_clear_sans_regular)
                textSize = binding.viewMapOverlayButton.getTextSize().toInt() - 3F.spToPx().toInt()
            }

            binding.viewMapOverlayButton.setText(span {

                lineSpacing = 0
                span(animatedOverlay.title) {
                    style = textStyleBold
                }

                if (animatedOverlay.isEstimated) {
                    span("  ")
                    span("Estimated".toBadge(
                        context = context,
                        fontSize = binding.viewMapOverlayButton.textSize.toInt() - 4F.spToPx()
                    ))
                }

                span("\n") {
                    style = textStyleRegular }

                // An index outside the segments yields null, and the current time is shown
                // instead.
                val segment = animatedOverlay.segments.getOrNull(index)
                val overlayTimeStamp = segment?.timeStamp ?: Date()

                span(overlayFormatter.format(overlayTimeStamp)) {
                    style = textStyleRegular
                }
            })
        } else {
            refreshEmptyOverlay()
        }
    }

    private fun invertState() {
        if (state == AnimationState.Playing) {
            setState(AnimationState.Paused)
        } else {
            setState(AnimationState.Playing)
        }
    }
    //endregion

    //region Methods - Actions
    private fun selectionButtonTapped() {
        listener?.mapOverlaySelectionViewDidTapLayer()
    }

    private fun playPauseButtonTapped() {
        // The state is flipped before the listener is told, so tapping while playing sends the
        // pause callback and tapping while paused sends the play callback.
        invertState()
        if (state == AnimationState.Playing) {
            listener?.mapOverlaySelectionViewDidTapPlay()
        } else {
            listener?.mapOverlaySelectionViewDidTapPause()
        }
    }
    //endregion
}
