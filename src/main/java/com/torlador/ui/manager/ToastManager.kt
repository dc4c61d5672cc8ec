/*
 * Sets Toasty's shared configuration: tinted icons, text size 13 and the bundled regular font, or
 * the default typeface when loading that font yields null.
 */
package com.torlador.ui.manager

import android.content.Context
import android.graphics.Typeface
import com.torlador.ui.R
import com.torlador.ui.extension.getFontX
import es.dmoral.toasty.Toasty

/**
 * Configures the look of the toasts shown by Toasty.
 */
object ToastManager
{
    fun initialize(context: Context)
    {
        Toasty.Config.getInstance()
            .tintIcon(true)
            .setToastTypeface(context.getFontX(R.font.font_clear_sans_regular) ?: Typeface.DEFAULT)
            .setTextSize(13)
            .apply()
    }
}
