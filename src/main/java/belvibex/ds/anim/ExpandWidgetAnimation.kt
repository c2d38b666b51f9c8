/*
 * Changes a view's height frame by frame by setting its layout height and requesting layout.
 */
package belvibex.ds.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows (or shrinks) [view] from [startHeight] to [targetHeight] pixels.
 */
class ExpandWidgetAnimation(
    private val view: View,
    private val targetHeight: Int
) : Animation() {

    var startHeight: Int = view.height

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // For example, going from 100 to 300 at interpolated time 0.5 gives 200, and toInt
        // truncates any fraction.
        view.layoutParams.height = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
