/*
 * Frame layout that paints a 1 dp grey bar across its top edge, unless drawBorder is false.
 */
package com.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import utils.R

class FrameLayoutWithTopBorder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val borderColor = ContextCompat.getColor(context, R.color.grey_250)
    private var mPaint = Paint()
    private var borderHeight = 0
    var drawBorder = true

    init {
        init()
    }

    private fun init() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = borderColor
        borderHeight = ViewUtils.convertDpToPixel(1f, context).toInt()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (drawBorder)
            // Drawing after super.dispatchDraw puts the bar over the children. Setting drawBorder
            // does not invalidate, so the change shows on the next redraw.
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), borderHeight.toFloat(), mPaint)
    }
}
