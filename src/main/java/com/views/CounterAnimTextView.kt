/*
 * Animates a number counting up from zero to a chosen end value and shows each frame as text,
 * using numberFormat if set and then suffix. One ValueAnimator, built at construction, drives
 * every frame. setEndValue picks the evaluator and range, startAnim launches it, and both return
 * the view so they chain as setEndValue(x).startAnim().
 */
package com.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.nineoldandroids.animation.TypeEvaluator
import com.nineoldandroids.animation.ValueAnimator
import java.text.NumberFormat

class CounterAnimTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private lateinit var animator: ValueAnimator

    var numberFormat: NumberFormat? = null
    var suffix: String? = null
    var duration = 1000

    init {
        init()
    }

    private fun init() {
        animator = ValueAnimator()
        // Without a format, the frame's value falls back to toString, and a null suffix adds
        // nothing.
        animator.addUpdateListener { animation ->
            val text = numberFormat?.format(animation.animatedValue) ?: animation.animatedValue.toString()
            this.text = String.format("%s%s", text, suffix ?: "")
        }

        // duration is read only here, once, so later changes to it leave the animator's duration
        // as it was at construction.
        animator.duration = duration.toLong()
    }

    fun setEndValue(endValue: Number): CounterAnimTextView {
        // Other Number types, such as Long or Double, match neither branch and leave the evaluator
        // and range unchanged.
        when (endValue) {
            is Float -> {
                animator.setEvaluator(object : TypeEvaluator<Float> {
                    override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float {
                        return startValue + (endValue - startValue) * fraction
                    }
                })

                animator.setObjectValues(0f, endValue)
            }
            is Int -> {
                animator.setEvaluator(object : TypeEvaluator<Int> {
                    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
                        // Int times Float gives a Float, so each frame is rounded: from 0 to 5 at
                        // fraction 0.3 this is 1.5, shown as 2.
                        return Math.round(startValue + (endValue - startValue) * fraction)
                    }
                })

                animator.setObjectValues(0, endValue)
            }
        }

        return this
    }

    fun startAnim(): CounterAnimTextView {
        animator.startDelay = 120
        animator.start()
        return this
    }
}
