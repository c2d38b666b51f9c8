/*
 * Tints a drawable through a chain of calls on one instance, where each with… call sets state and
 * returns the same object. tint wraps the held drawable with DrawableCompat, applies the colour,
 * and stores the wrapped result back, so a later tint or applyTo works on the wrapper. If no
 * colour was set, the colour stays 0, which is transparent. withDrawable keeps the drawable
 * exactly as given, without mutating it.
 */
package com.belvibex.verticals.base.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints a drawable in steps: DrawableHelper.withContext(ctx).withDrawable(..).withColorRes(..).tint().
 * A drawable given by resource id is mutated first, so other users of it keep their colour.
 */
class DrawableHelper private constructor(private val context: Context) {

    private var drawable: Drawable? = null

    @ColorInt
    private var color: Int = 0

    fun withDrawable(drawable: Drawable): DrawableHelper = apply { this.drawable = drawable }

    fun withVectorDrawable(@DrawableRes drawableRes: Int): DrawableHelper =
        apply { drawable = AppCompatResources.getDrawable(context, drawableRes)?.mutate() }

    fun withColorInt(@ColorInt color: Int): DrawableHelper = apply { this.color = color }

    fun withColorRes(@ColorRes colorRes: Int): DrawableHelper =
        apply { color = ContextCompat.getColor(context, colorRes) }

    fun tint(): Drawable {
        // This throws when no drawable was set, or when AppCompatResources returned null for the
        // resource id.
        val wrapped = DrawableCompat.wrap(drawable ?: throw IllegalStateException("No drawable to tint"))
        DrawableCompat.setTint(wrapped, color)
        drawable = wrapped
        return wrapped
    }

    fun applyTo(imageView: ImageView) {
        // Each call runs tint again, so calling applyTo after tint wraps the already-wrapped
        // drawable once more.
        imageView.setImageDrawable(tint())
    }

    companion object {
        @JvmStatic
        fun withContext(context: Context): DrawableHelper = DrawableHelper(context)
    }
}
