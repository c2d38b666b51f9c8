/*
 * An Animation that changes a ProgressBar's progress linearly between two values instead of
 * transforming the view.
 */
package nexus.components.circularProgressBar

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    private val from: Float,
    private val to: Float
) : Animation() {
    /**
     * For example, from 0 to 75 at interpolatedTime 0.5 gives 37.5, which toInt truncates to 37.
     */
    public override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // Linear interpolation between the start and end progress values
        progressBar.progress = ((to - from) * interpolatedTime + from).toInt()
    }
}
