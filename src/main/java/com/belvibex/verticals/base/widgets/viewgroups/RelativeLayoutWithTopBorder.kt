/*
 * A RelativeLayout that can paint a 1dp light grey line across the top of its bounds. The paint
 * and the pixel height are set up once at construction, and the line is drawn only while the flag
 * is on.
 */
package com.belvibex.verticals.base.widgets.viewgroups

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.views.ViewUtils

class RelativeLayoutWithTopBorder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var borderPaint: Paint = Paint()
    private var borderHeight = 0
    private var drawBorder = false

    init {
        initBorder()
    }

    private fun initBorder() {
        borderPaint = Paint()
        borderPaint.isAntiAlias = true
        borderPaint.color = Color.parseColor("#e6e6e6")
        borderHeight = ViewUtils.convertDpToPixel(1.0f, context).toInt()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The line is drawn after super.dispatchDraw, so it lies over any child content at the top
        // edge.
        super.dispatchDraw(canvas)
        if (drawBorder) {
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), borderHeight.toFloat(), borderPaint)
        }
    }

    /**
     * Only stores the flag and does not invalidate, so the change shows at the next redraw.
     */
    fun setDrawBorder(drawBorder: Boolean) {
        this.drawBorder = drawBorder
    }
}
