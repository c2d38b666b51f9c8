/*
 * A Picasso transformation that paints the source, through a clamped bitmap shader, as a rounded
 * rectangle on a new transparent bitmap of the same size.
 */
package com.belvibex.messaging.ui.views.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Rounds the corners of a loaded image by radius pixels, inset by margin pixels.
 */
class RoundedCornersTransformation(private val radius: Float, private val margin: Float) : Transformation {

    constructor(radius: Int, margin: Float) : this(radius.toFloat(), margin)

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        // The rectangle is inset by margin on every side; a 100×100 image with margin 4 spans 4 to
        // 96, leaving a transparent border.
        Canvas(output).drawRoundRect(RectF(margin, margin, source.width - margin, source.height - margin), radius, radius, paint)
        // Picasso requires the input to be recycled when a different bitmap is returned.
        if (output != source) source.recycle()
        return output
    }

    /**
     * Includes both values, so Picasso caches each radius and margin pair separately.
     */
    override fun key(): String = "rounded(radius=$radius, margin=$margin)"
}
