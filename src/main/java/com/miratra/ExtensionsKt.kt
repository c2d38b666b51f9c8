/*
 * Small Android helpers: unit conversions from the system display metrics, HTML parsing into
 * Spanned text with an empty fallback, theme attribute lookup turned into pixel sizes, a State
 * error wrapper and click listener builders. attrAsDimen resolves the attribute through attribute
 * first, and actionBarSize chains both to read the platform action bar height.
 */
package com.miratra

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.StateError
import com.cyvolin.runtime.state.error
import kotlin.math.roundToInt

/**
 * Uses system Resources, so density comes from the device display rather than any Context; for
 * example, 10f at density 2.0 gives 20f.
 */
val Float.toPx
    get() = this * Resources.getSystem().displayMetrics.density
/**
 * Divides by scaledDensity and rounds, so 16f with scaledDensity 3.0 gives 5.33, rounded to 5.
 */
val Float.toSp
    get() = (this / Resources.getSystem().displayMetrics.scaledDensity).roundToInt()
val Float.toDp
    get() = this / Resources.getSystem().displayMetrics.density
val Int.toPx
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
/**
 * The Int is divided as a float and then rounded, so 45 at density 2.0 gives 22.5, which rounds to
 * 23.
 */
val Int.toDp
    get() = (this / Resources.getSystem().displayMetrics.density).roundToInt()

@Suppress("DEPRECATION")
fun String.fromHtml(): Spanned {
    // Empty input skips parsing and returns an empty SpannableString.
    return if (!TextUtils.isEmpty(this)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(this)
        }
    } else {
        SpannableString("")
    }
}

fun Context.attribute(value: Int): TypedValue {
    val typedValue = TypedValue()
    // Passing true follows references, so the result holds the final value rather than another
    // attribute reference.
    theme.resolveAttribute(value, typedValue, true)
    return typedValue
}

fun Context.attrAsDimen(value: Int): Int {
    // Reads data as a packed dimension and converts it to whole pixels with this context's display
    // metrics.
    return TypedValue.complexToDimensionPixelSize(
        attribute(value).data,
        this.resources.displayMetrics
    )
}

fun Activity.actionBarSize(): Int {
    return this.attrAsDimen(android.R.attr.actionBarSize)
}

fun <T> stateError(t: Throwable): State<T> = error(StateError(t))

/**
 * The color Int is written into the font tag as its decimal text before the whole string is parsed
 * as HTML.
 */
fun getSpannedMandatoryLabel(text: String, color: Int): Spanned = "$text<font color='$color'> *</font>".fromHtml()


/**
 * Delegates to the top-level getColor with this view's context, so color is a color resource id.
 */
fun View.getColor(color: Int) = getColor(context, color)

/**
 * The receiver is not used, and the same holds for the Activity and Fragment versions below; the
 * listener only forwards the clicked view to action.
 */
fun View.onClick(action: (View) -> Unit): View.OnClickListener = View.OnClickListener { action(it) }

fun Activity.onClick(action: (View) -> Unit): View.OnClickListener = View.OnClickListener { action(it) }

fun Fragment.onClick(action: (View) -> Unit): View.OnClickListener = View.OnClickListener { action(it) }
