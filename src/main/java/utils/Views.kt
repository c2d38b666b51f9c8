/*
 * Wraps a string in a SpannableString that is underlined across its whole length.
 */
package utils

import android.text.SpannableString
import android.text.style.UnderlineSpan

fun String.underline(): SpannableString {
	val underlinedContent = SpannableString(this)
	underlinedContent.setSpan(UnderlineSpan(), 0, this.length, 0)

	return underlinedContent
}
