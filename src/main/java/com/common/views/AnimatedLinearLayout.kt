/*
 * A LinearLayout that, when animate is set, slides each child up from a downward offset while
 * fading it in. Each child starts a little later than the one before. Setting animate requests a
 * layout, and onLayout then runs the animation once and clears the flag. Each child gets an
 * animator that offsets and hides it at once, then starts the real animation from a pre-draw
 * listener so that it moves from its laid-out position.
 */
package com.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.common.extensions.childViews
import com.common.extensions.dpToPx
import com.belvibex.verticals.base.utils.util.ObjectUtils
import com.belvibex.verticals.cars.R

class AnimatedLinearLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Animation {
        SlideFadeIn
    }

    var animate = false
    set(value) {
        field = value
        // The animation is started from onLayout, so a layout pass is needed for it to run.
        requestLayout()
    }
    private var translateDistance = dpToPx(60f)
    private var duration = 500L
    private var staggerDelay = 15L

    init {
        // Without attributes, the defaults of 60dp, 500ms and 15ms stay in place.
        if (!ObjectUtils.isNull(attrs)) {
            val a = context.obtainStyledAttributes(attrs,
                    R.styleable.AnimatedLinearLayout
                )
            translateDistance =
                a.getDimension(R.styleable.AnimatedLinearLayout_animTranslateDistance, dpToPx(60f))
            staggerDelay = a.getFloat(R.styleable.AnimatedLinearLayout_animStaggerDelay, 15f)
                .toLong()
            duration = a.getFloat(R.styleable.AnimatedLinearLayout_animDuration, 500f)
                .toLong()
            a.recycle()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (animate) {
            animateChildren()
            // Cleared after running so that later layout passes do not replay the animation.
            animate = false
        }
    }

    private fun animateChildren() {
        // The delay grows with the index: with the 15ms default, the third child (index 2) starts
        // after 30ms.
        childViews.forEachIndexed{ index, view ->
            SlideFadeAnimator(view, translateDistance, duration, staggerDelay*index)
        }
    }

    internal class SlideFadeAnimator(view: View, translateY: Float, duration: Long, startDelay: Long) {
        init {
            // Moves the view down by translateY and makes it transparent; the listener then
            // animates it back up by the same amount to full opacity.
            view.y = view.y + translateY
            view.alpha = 0f
            val vto = view.viewTreeObserver
            vto.addOnPreDrawListener(SlideFadePreDrawListener(view, vto, view, translateY, duration, startDelay))
        }

        internal class SlideFadePreDrawListener(
                val view: View, private val observer: ViewTreeObserver, private val targetView: View,
                val translateY: Float, val duration: Long, val startDelay: Long) :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // If the captured observer is no longer alive, the listener is removed from the
                // view's current observer instead, so it runs only once.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(this)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }
                ViewCompat.animate(targetView).also {
                    it.translationYBy(-translateY)
                    it.alpha(1f)
                    it.setDuration(duration)
                    it.setInterpolator(AccelerateDecelerateInterpolator())
                    it.setStartDelay(startDelay)
                }
                // Returning true lets this frame draw.
                return true
            }
        }
    }

}
