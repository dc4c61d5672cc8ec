/*
 * Text helpers that check emails and URLs against Android's Patterns, strip trailing whitespace,
 * and add a line break beside the first keyword found at a string's start or end.
 */
package com.torlador.utility.extensions

import android.text.TextUtils
import android.util.Patterns

inline fun String.isValidEmail(): Boolean = !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

inline fun String.isValidUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()

fun CharSequence.trimTrailingWhitespace(): CharSequence {

    // Walks back from the end past whitespace. Empty or all-whitespace input leaves i at -1, so an
    // empty sequence is returned.
    var i = this.length

    do {
        if (--i < 0) {
            break
        }
    } while (Character.isWhitespace(this[i]))

    return this.subSequence(0, i + 1)
}

fun String.splitWithKeyWords(keywords: List<String>) : String {
    var text = this

    for (keyword in keywords) {
        if (text.startsWith(keyword, ignoreCase = true)) {
            text = text.replace("$keyword ", "$keyword\n")
            break
        } else if (text.endsWith(keyword, ignoreCase = true)) {
            text = text.replace(" $keyword", "\n$keyword")
            break
        }
    }
    return text
}
