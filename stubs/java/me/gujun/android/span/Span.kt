// Stand-in for kotlin-span (me.gujun.android:span, package me.gujun.android.span), which no
// registry here serves. It has only the members the app calls; each property set on a span is
// applied to its text as a real Android span.
package me.gujun.android.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.text.style.TypefaceSpan

/**
 * Styled text: its own text first, then the nested spans added inside its block. The properties
 * left unset fall back to those of [style]. A nested span's own styling wins over its parent's.
 */
class Span(val parent: Span? = null) : SpannableStringBuilder() {

    var text: CharSequence = ""
    var textColor: Int? = null
    var typeface: Typeface? = null
    /** In pixels. */
    var textSize: Int? = null
    /** Extra pixels added below each line. */
    var lineSpacing: Int? = null
    var style: Span? = null

    fun span(text: CharSequence, init: Span.() -> Unit = {}): Span = apply {
        append(Span(this).apply { this.text = text }.apply(init).build())
    }

    fun span(init: Span.() -> Unit): Span = apply {
        append(Span(this).apply(init).build())
    }

    fun span(text: CharSequence, style: Span, init: Span.() -> Unit = {}): Span = apply {
        append(Span(this).apply { this.text = text; this.style = style }.apply(init).build())
    }

    internal fun build(): Span {
        insert(0, text)
        if (isEmpty()) return this
        // The nested spans were added first; they are set again after this span's own, so they
        // take precedence over it where both style the same text.
        val nested = getSpans(0, length, Any::class.java).map { span ->
            arrayOf(span, getSpanStart(span), getSpanEnd(span), getSpanFlags(span))
        }
        nested.forEach { removeSpan(it[0]) }
        (textColor ?: style?.textColor)?.let { setSpan(ForegroundColorSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        (textSize ?: style?.textSize)?.let { setSpan(AbsoluteSizeSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        (typeface ?: style?.typeface)?.let { setSpan(TypefaceSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        (lineSpacing ?: style?.lineSpacing)?.let { setSpan(LineSpacingSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        nested.forEach { setSpan(it[0], it[1] as Int, it[2] as Int, it[3] as Int) }
        return this
    }

    private class LineSpacingSpan(private val spacing: Int) : LineHeightSpan {
        override fun chooseHeight(
            text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt
        ) {
            fm.descent += spacing
            fm.bottom += spacing
        }
    }
}

fun span(init: Span.() -> Unit): Span = Span().apply(init).build()

fun span(text: CharSequence, init: Span.() -> Unit = {}): Span = Span().apply { this.text = text }.apply(init).build()

/** A set of properties to give spans through their [Span.style]; it holds no text of its own. */
fun style(init: Span.() -> Unit): Span = Span().apply(init)
