/*
 * EditText that shows a prefix before the typed text and a suffix after it, both in the hint
 * color. The prefix is a PrefixDrawable set as the start compound drawable. The suffix is drawn by
 * hand in onDraw, placed after the measured prefix plus input, or plus the hint when empty.
 */
package com.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import utils.R

class PrefixSuffixEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = currentHintTextColor
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            typeface = this@PrefixSuffixEditText.typeface
        }
    }

    private val prefixDrawable: PrefixDrawable by lazy { PrefixDrawable(paint) }

    var prefix = ""
        set(value) {
            if (value.isNotBlank())
                Log.v(TAG, "prefix: $value")
            field = value
            prefixDrawable.text = value
            // Setting the drawable again as the start compound drawable lays the view out again
            // for the new prefix.
            updatePrefixDrawable()
        }

    var suffixPadding = 0f
        set(padding) {
            field = padding
            invalidate()
        }

    var suffix: String? = null
        set(value) {
            if (value.isNullOrBlank().not())
                Log.v(TAG, "suffix: $value")
            field = value
            invalidate()
        }

    private val firstLineBounds = Rect()

    /**
     * setTypeface can run from the superclass constructor before this class's properties, lazy
     * textPaint included, exist. This flag holds it off until then.
     */
    private var isInitialized = false
    init {
        textPaint.textSize = textSize
        updatePrefixDrawable()
        isInitialized = true
        // Attributes go through the setters, so the drawable gets its text and the view is
        // invalidated.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PrefixSuffixEditText)
        prefix = attributes.getString(R.styleable.PrefixSuffixEditText_prefix) ?: ""
        suffix = attributes.getString(R.styleable.PrefixSuffixEditText_suffix)
        suffixPadding = attributes.getDimension(R.styleable.PrefixSuffixEditText_suffixPadding, 0f)
        attributes.recycle()
    }

    private fun updatePrefixDrawable() {
        setCompoundDrawablesRelative(prefixDrawable, null, null, null)
    }

    override fun onDraw(c: Canvas) {
        textPaint.color = currentHintTextColor
        // Retrieve the bounds of the first line of text.
        val firstLineBounds = getLineBounds(0, firstLineBounds)
        // Update the Drawable's text bounds.

        prefixDrawable.apply {
            lineBounds = firstLineBounds
            paint = textPaint
        }

        super.onDraw(c)
        val currentInput = text.toString()
        // With input, the width of prefix and text plus the left padding; with no input, the width
        // of prefix and hint plus the left padding.
        val x = if (currentInput.isNotEmpty())
            // For example, if "$12" measures 30 px and paddingLeft is 16, x is 46, and a
            // suffixPadding of 4 draws the suffix at 50.
            textPaint.measureText("${prefixDrawable.text}$currentInput") + paddingLeft
        else
            (textPaint.measureText("${prefixDrawable.text}$hint") + paddingLeft)

        suffix?.let { suffix ->
            // Draw the suffix on the first line, after the text or hint
            val y: Float = this.firstLineBounds.bottom - textPaint.descent()
            c.drawText(suffix, x + suffixPadding, y, textPaint)
        }
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        if (isInitialized)
            textPaint.typeface = this.typeface
        postInvalidate()
    }

    companion object{
        private const val TAG = "PrefixSuffixEditText"
    }

}
