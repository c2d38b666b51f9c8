/*
 * Wraps a RelativeLayout and, once setDrawBorder(true) is called, paints a Border over the
 * children on each draw pass. It is off by default.
 */
package com.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.miratra.toPx

class RelativeLayoutWithTopBorder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var mPaint: Paint = Paint()
    private var drawBorder = false
    /**
     * The shared mPaint is set up in place, anti-aliased and light gray, before Border receives
     * it.
     */
    private val border = Border(mPaint.apply {
        isAntiAlias = true
        color = Color.parseColor("#e6e6e6")
    }, 1.toPx)

    fun setDrawBorder(drawBorder: Boolean) {
        this.drawBorder = drawBorder
    }

    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Runs after the children have drawn, so the border sits on top of them.
        if (drawBorder) border.draw(canvas)
    }
}
