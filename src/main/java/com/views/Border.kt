/*
 * Draws a strip borderHeight pixels tall across the full canvas width at its top.
 */
package com.views

import android.graphics.Canvas
import android.graphics.Paint

class Border(val paint: Paint = Paint(), val borderHeight: Int = 0) {
    fun draw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), borderHeight.toFloat(), paint)
    }
}
