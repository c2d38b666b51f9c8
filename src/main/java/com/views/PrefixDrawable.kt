package com.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Draws [text] as a start compound drawable of a text field, on the baseline of its first line
 * ([lineBounds] is that line's baseline, as getLineBounds returns it).
 */
class PrefixDrawable(var paint: Paint) : Drawable() {

    var text: String = ""
        set(value) {
            field = value
            // The width follows the text, so the field makes room for it.
            setBounds(0, 0, paint.measureText(value).toInt(), paint.textSize.toInt())
            invalidateSelf()
        }

    var lineBounds: Int = 0

    override fun draw(canvas: Canvas) {
        canvas.drawText(text, 0f, (lineBounds + canvas.clipBounds.top).toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = paint.measureText(text).toInt()

    override fun getIntrinsicHeight(): Int = paint.textSize.toInt()
}
