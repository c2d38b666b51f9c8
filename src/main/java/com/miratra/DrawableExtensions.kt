package com.miratra

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints a mutated copy, so other users of the same drawable keep their colour.
 */
fun Drawable.tint(@ColorInt color: Int): Drawable =
    DrawableCompat.wrap(mutate()).also { DrawableCompat.setTint(it, color) }
