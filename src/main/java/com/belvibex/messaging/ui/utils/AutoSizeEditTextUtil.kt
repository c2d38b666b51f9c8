/*
 * Resizes an EditText's text so that the text plus a fixed tolerance fits the view's width. The
 * size moves in granularity steps between a minimum and an upper bound. If text is given at init,
 * it sets that bound once, at the first layout with a non-zero width. After that, a text watcher
 * refits the size on every edit through updateTextSize, which returns the size it settled on.
 */
package com.belvibex.messaging.ui.utils

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import com.miratra.toPx
import com.miratra.toSp

fun EditText.autoSizeText(
    maxSizeSp: Int,
    minSizeSp: Int,
    textMeasuredAtInit: CharSequence? = null,
    granularity: Int = 1
) {
    var isInitialized = false
    // This is the upper bound for growing. The watcher's closures read this captured var, so they
    // see the value the layout listener sets.
    var initialTextSize = maxSizeSp.toFloat()
    val tolerance = 12.toPx

    if (textMeasuredAtInit != null) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Width is 0 before the first layout, so fitting waits for a measured width.
                // Removing the listener afterwards keeps the bound fixed.
                if (width > 0 && !isInitialized) {
                    initialTextSize = updateTextSize(
                        this@autoSizeText,
                        initialTextSize,
                        tolerance,
                        minSizeSp,
                        granularity,
                        textMeasuredAtInit
                    )
                    isInitialized = true
                    view.removeOnLayoutChangeListener(this)
                }
            }
        })
    } else {
        isInitialized = true
    }

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Fitting runs on the old text here and on the new text in afterTextChanged. The
            // returned size is discarded, so the bound stays as it is.
            s?.let { text ->
                updateTextSize(
                    this@autoSizeText,
                    initialTextSize,
                    tolerance,
                    minSizeSp,
                    granularity,
                    text
                )
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            s?.let { text ->
                updateTextSize(
                    this@autoSizeText,
                    initialTextSize,
                    tolerance,
                    minSizeSp,
                    granularity,
                    text
                )
            }
        }
    })
}

private fun updateTextSize(
    text: EditText,
    initialTextSize: Float,
    tolerance: Int,
    minSizeSp: Int,
    granularity: Int,
    sequence: CharSequence
):Float {
    // With zero width nothing is measured, and the bound comes back unchanged.
    var localInitialTextSize = initialTextSize
    if (text.width > 0) {
        var textWidth = text.paint.measureText(sequence, 0, sequence.length)
        // Current container is smaller than the text view
        if (textWidth + tolerance > text.width) {
            // Shrinking starts from the bound, not from the current size. For example, with bound
            // 20, granularity 2 and minimum 12, the size steps 18, 16 and so on until the text
            // fits or the minimum is reached.
            while (textWidth + tolerance > text.width && localInitialTextSize > minSizeSp) {
                localInitialTextSize -= granularity
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, localInitialTextSize)
                textWidth = text.paint.measureText(sequence, 0, sequence.length)
            }
        } else { // Current container is larger than the text view
            localInitialTextSize = text.textSize.toSp.toFloat()
            while (textWidth + tolerance <= text.width && localInitialTextSize < initialTextSize) {
                val previousSize = localInitialTextSize
                // minOf stops the last step from passing the bound: current size 16, bound 20 and
                // granularity 3 give 19, then 20.
                localInitialTextSize = minOf(localInitialTextSize + granularity, initialTextSize)
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, localInitialTextSize)
                textWidth = text.paint.measureText(sequence, 0, sequence.length)
                // A step that makes the text overflow is undone and growing stops, which leaves
                // the largest size that fits.
                if (textWidth + tolerance > text.width) {
                    localInitialTextSize = previousSize
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, localInitialTextSize)
                    break
                }
            }
        }
    }
    return localInitialTextSize
}
