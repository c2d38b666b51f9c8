package com.belvibex.verticals.base.utils.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.miratra.tint

object DrawableUtils {

    /**
     * Loads a (vector) drawable and tints a mutated copy with the colour resource, so other users
     * of the same drawable keep their colour.
     */
    @JvmStatic
    fun getTintedVectorDrawable(context: Context?, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable {
        val drawable = AppCompatResources.getDrawable(context!!, drawableRes)!!
        return drawable.tint(ContextCompat.getColor(context, colorRes))
    }
}
