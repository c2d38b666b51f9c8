package utils.extensions

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * Reads the [styleable] attributes of [attrs] in [block] and recycles the array afterwards.
 */
inline fun View.readAttrs(styleable: IntArray, attrs: AttributeSet?, block: TypedArray.() -> Unit) {
    val typedArray = context.obtainStyledAttributes(attrs, styleable)
    try {
        typedArray.block()
    } finally {
        typedArray.recycle()
    }
}

/** The drawable at the start of the text, or null. */
val TextView.drawableStart: Drawable?
    get() = compoundDrawablesRelative[0]

/**
 * Grows the view a little and back, to draw the eye to it.
 */
fun View.pulse(scale: Float = 1.1f, duration: Long = 100L) {
    animate().scaleX(scale).scaleY(scale).setDuration(duration).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
    }.start()
}
