/*
 * General Android helpers for HTML text with a mandatory-field marker, density-based dp-to-pixel
 * conversion, hiding the keyboard, layout inflation and a lazy walk over a view group's children.
 */
package utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import kotlin.math.roundToInt

/**
 * Empty input yields an empty SpannableString; from API N onward HtmlCompat in legacy mode is
 * used, otherwise the platform call.
 */
fun fromHtml(originalText: String): Spanned = if (!TextUtils.isEmpty(originalText)) {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		HtmlCompat.fromHtml(originalText, HtmlCompat.FROM_HTML_MODE_LEGACY)
	} else {
		@Suppress("DEPRECATION")
		Html.fromHtml(originalText)
	}
} else {
	SpannableString("")
}

/**
 * Appends a space and asterisk inside a font tag whose color attribute is the integer's decimal
 * text.
 */
fun getSpannedMandatoryLabel(text: String, color: Int) =
	fromHtml("$text<font color='$color'> *</font>")

val Float.toPx: Float
	get() = (this * Resources.getSystem().displayMetrics.density)

/**
 * Rounds to the nearest pixel: 1 at density 2.75 gives 2.75, rounded to 3; the Float version keeps
 * the fraction.
 */
val Int.toPx: Int
	get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

private fun ViewGroup.asSequence(): Sequence<View> = object : Sequence<View> {

	override fun iterator(): Iterator<View> = object : Iterator<View> {
		var nextValue: View? = null
		var done = false
		var position = 0

		override fun hasNext(): Boolean {
			// Fetches a child only when none is buffered; getChildAt returns null past the last
			// child, which ends the walk.
			if (nextValue == null && !done) {
				nextValue = getChildAt(position)
				position++

				if (nextValue == null) done = true
			}
			return nextValue != null
		}

		override fun next(): View {
			if (!hasNext()) throw NoSuchElementException()
			val answer = nextValue
			nextValue = null
			return answer!!
		}
	}
}

fun View.hideKeyboard() {
	(context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
		it.hideSoftInputFromWindow(this.windowToken, 0)
	}
}

inline fun String.ifNotEmpty(function: () -> Unit) {
	if (this.isNotEmpty()) {
		function()
	}
}

/**
 * With attach true the inflated layout is added to this group.
 */
fun ViewGroup.inflate(resId: Int, attach: Boolean = true): View =
	View.inflate(context, resId, if (attach) this else null)
