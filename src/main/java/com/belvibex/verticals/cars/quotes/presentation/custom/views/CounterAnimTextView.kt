/*
 * Shows a number counting up from zero in a text view by driving a ValueAnimator with a float or
 * int evaluator. The update listener formats each animated value with the optional NumberFormat
 * and suffix. Call animateTo first to set the range, then startAnimation.
 */
package com.belvibex.verticals.cars.quotes.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import com.belvibex.verticals.base.widgets.BetterTextView
import com.nineoldandroids.animation.ValueAnimator
import java.text.NumberFormat

/**
 * Simple animated text.
 */
class CounterAnimTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BetterTextView(context, attrs, defStyleAttr) {
    private val animator = ValueAnimator()
    var duration: Int = 1000
    var suffix: String? = null
    var numberFormat: NumberFormat? = null

    /**
     * Runs once from init, so the duration read here is the value at construction, 1000 ms.
     */
    private fun setupAnimator() {
        animator.addUpdateListener {
            text = String.format("%s%s",
                numberFormat?.format(it.animatedValue) ?: it.animatedValue.toString(),
                suffix ?: ""
            )
        }
        animator.duration = duration.toLong()
    }

    /**
     * Only Float and Int set a range; other Number types leave the animator unchanged.
     */
    fun animateTo(endValue: Number): CounterAnimTextView {
        when (endValue) {
            is Float -> {
                animator.setEvaluator(FloatEvaluator())
                animator.setObjectValues(0f, endValue)
            }
            is Int -> {
                animator.setEvaluator(IntEvaluator())
                animator.setObjectValues(0, endValue)
            }
        }
        return this
    }

    fun startAnimation(): CounterAnimTextView {
        // Each start waits 120 ms before the count begins.
        animator.startDelay = 120L
        animator.start()
        return this
    }

    init {
        setupAnimator()
    }
}
