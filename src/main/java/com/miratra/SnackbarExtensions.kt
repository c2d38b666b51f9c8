package com.miratra

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a short snackbar with [messageRes] on the fragment's view, styled by [style] first. Does
 * nothing while the fragment has no view.
 */
fun Fragment.snack(@StringRes messageRes: Int, style: Snackbar.() -> Unit = {}) {
    val root = view ?: return
    Snackbar.make(root, messageRes, Snackbar.LENGTH_SHORT).apply(style).show()
}

fun Snackbar.setBackgroundColor(@ColorRes color: Int) {
    view.setBackgroundColor(ContextCompat.getColor(context, color))
}

/**
 * Colours the message text; [color] is a colour value, not a resource.
 */
fun Snackbar.setTextColor(color: Int) {
    setTextColor(color)
}
