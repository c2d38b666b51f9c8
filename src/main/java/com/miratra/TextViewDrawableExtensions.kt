package com.miratra

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Puts [drawable] at the start of the text at its intrinsic size; the top, end and bottom
 * drawables stay.
 */
fun TextView.setDrawableStart(drawable: Drawable?) {
    val (_, top, end, bottom) = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, top, end, bottom)
}

/**
 * Like [setDrawableStart], but keeps the bounds already set on [drawable].
 */
fun TextView.setDrawableStartWithBounds(drawable: Drawable?) {
    val (_, top, end, bottom) = compoundDrawablesRelative
    setCompoundDrawablesRelative(drawable, top, end, bottom)
}
