/*
 * Shows Material snackbars from a fragment, with white text on a solid background: errors stay up
 * for the long duration, successes for the short one. Each public Fragment extension resolves the
 * string resource, the context and the fragment's root view. It then passes them to a private
 * builder that colours the text and bar, attaches the optional dismissal callback and shows the
 * snackbar.
 */
package com.common.snackbar

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import pl.otomoto.R

/**
 * Render snackbar with specified string res.
 *
 * @param res String resource id
 */
fun Fragment.errorSnack(@StringRes res: Int, onFinish: (() -> Unit)? = null) {
    // Nothing is shown unless the fragment is attached, because getString and requireContext throw
    // IllegalStateException on a detached fragment.
    if (isAdded) {
        // The fragment's root view must be a non-null ViewGroup, or this cast throws.
        showErrorSnack(getString(res), requireContext(), view as ViewGroup, onFinish)
    }
}

private fun showErrorSnack(message: String, context: Context, view: ViewGroup, onFinish: (() -> Unit)? = null) {
    val text = SpannableStringBuilder().append(message)
    // The span runs from 0 to the full length, so every character is white; for "Saved" it covers
    // 0 to 5.
    text.setSpan(ForegroundColorSpan(Color.WHITE), 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val snack = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
    snack.view.setBackgroundColor(ContextCompat.getColor(context, R.color.red_750))

    // The callback is added only when onFinish is given, and onDismissed runs for any dismissal
    // reason: timeout, swipe, action or replacement by another snackbar.
    if (onFinish != null) {
        snack.addCallback(
            object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    onFinish.invoke()
                }
            }
        )
    }

    // Showing comes last, so the styling and the callback are already in place.
    snack.show()
}

fun Fragment.successSnack(@StringRes res: Int, onFinish: (() -> Unit)? = null) {
    showSuccessSnack(getString(res), requireContext(), view as ViewGroup, onFinish)
}

private fun showSuccessSnack(message: String, context: Context, view: ViewGroup, onFinish: (() -> Unit)? = null) {
    val text = SpannableStringBuilder().append(message)
    text.setSpan(ForegroundColorSpan(Color.WHITE), 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Same styling as the error path, but with the short duration and a different background
    // colour resource.
    val snack = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
    snack.view.setBackgroundColor(ContextCompat.getColor(context, R.color.ds_color_grey_black))

    if (onFinish != null) {
        snack.addCallback(
            object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    onFinish.invoke()
                }
            }
        )
    }

    snack.show()
}
