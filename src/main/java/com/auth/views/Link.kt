/*
 * Text view drawn with a solid bar under its first line, coloured with the default text colour
 * once inflation finishes, and marked clickable.
 */
package com.auth.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.miratra.toPx

class Link @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

	private val mRect = Rect()
	private var paint = Paint()

	init {
		paint.isAntiAlias = true
	}

	// Draws an underline just below the first line of text
	public override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		canvas.save()
		var baseline = getLineBounds(0, mRect)
		val startX = paddingStart
		val startY = baseline + 7.toPx
		// This is the bar's width, not an end coordinate, because the canvas is already shifted by
		// paddingStart. For example, width 300 with 16 padding on each side gives 268, so the bar
		// ends at 284, which is 300 - 16.
		val stopX = measuredWidth - paddingEnd - paddingStart
		val stopY = 2f.toPx
		canvas.translate(startX.toFloat(), startY.toFloat())
		baseline = 0
		canvas.drawRect(baseline.toFloat(), baseline.toFloat(), stopX.toFloat(), stopY, paint)
		canvas.restore()
	}

	public override fun onFinishInflate() {
		super.onFinishInflate()
		isClickable = true
		paint.color = textColors.defaultColor
	}
}
