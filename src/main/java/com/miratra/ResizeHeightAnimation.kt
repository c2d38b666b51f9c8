/*
 * Animates a view's layout height linearly from a start height to targetHeight, writing the new
 * height to layoutParams and requesting layout on each frame.
 */
package com.miratra

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeHeightAnimation(
    private val view: View,
    private val targetHeight: Int
) : Animation() {

    /**
     * Taken from view.height at construction, which is 0 if the view is not yet laid out;
     * setStartHeight overrides it.
     */
    private var startHeight: Int = view.height

    public override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation
    ) {
        // For example, start 100, target 300 and interpolatedTime 0.5 give 200.
        view.layoutParams.height =
            (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    fun setStartHeight(startHeight: Int) {
        this.startHeight = startHeight
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

}
