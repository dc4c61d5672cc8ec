/*
 * A collapsible panel with a slider that sets map opacity between 0.05 and 1.0. setupView links it
 * to a listener and the button that toggles it. expand and collapse swap that button's icon
 * between filled and unfilled while showing or hiding the panel. Only changes made by the user
 * reach the listener, so refreshView can set the slider without echoing the value back.
 */
package com.torlador.ui.feature.map.opacity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageButton

import com.google.android.material.slider.Slider
import com.torlador.ui.R
import com.torlador.ui.databinding.ViewMapOpacityBinding
import com.torlador.ui.extension.setImageDrawableX

class MapOpacityView @JvmOverloads constructor(context: Context,
                     attrs: AttributeSet? = null,
                     defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = ViewMapOpacityBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: MapOpacityViewListener? = null
    private var parentButton: AppCompatImageButton? = null

    /**
     * Android calls onFinishInflate when this view is inflated from XML, and that is where the
     * slider range and listener get set.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initialize()
    }

    fun setupView(listener: MapOpacityViewListener?, parentButton: AppCompatImageButton?) {
        this.listener = listener
        this.parentButton = parentButton
    }

    fun refreshButton(isHidden: Boolean) {
        // Shows or hides the linked button, not this panel.
        parentButton?.visibility = if (isHidden) GONE else VISIBLE
    }

    fun toggle() {
        // Any visibility other than GONE, including INVISIBLE, counts as open and collapses the
        // panel.
        if (visibility == GONE) {
            expand()
        } else {
            collapse()
        }
    }

    fun refreshView(opacity: Float?) {
        // Validations
        val fixedOpacity = opacity?.let {
            // Null or out-of-range values fall back to 0.8, which keeps the slider value within
            // the range set in initialize. Example: 1.2 becomes 0.8, while 0.5 stays 0.5.
            if (it.toDouble() in 0.05..1.0) it.toDouble() else null
        }

        if (fixedOpacity != null) {
            binding.mapOpacityViewSlider.value = fixedOpacity.toFloat()
        } else {
            // Falls back to the initial default
            binding.mapOpacityViewSlider.value = 0.8f
        }
    }

    private val sliderListener = object : Slider.OnChangeListener {
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            // Values set in code, such as those from refreshView, arrive with fromUser false and
            // are dropped.
            if (!fromUser) return
            listener?.mapOpacityViewDidChangeValue(value)
        }
    }

    private fun initialize() {
        // The initial minimum value is 0.05
        // The initial maximum value is 1.0
        // The initial default value is 0.8
        binding.mapOpacityViewSlider.valueFrom = 0.05f
        binding.mapOpacityViewSlider.valueTo = 1.0f
        binding.mapOpacityViewSlider.value = 0.8f
        binding.mapOpacityViewSlider.addOnChangeListener(sliderListener)
    }

    private fun expand() {
        parentButton?.setImageDrawableX(R.drawable.ic_opacity_filled)
        visibility = VISIBLE
    }

    fun collapse() {
        parentButton?.setImageDrawableX(R.drawable.ic_opacity_unfilled)
        visibility = GONE
    }
}
