/*
 * Linear interpolation rounded to the nearest int: fraction 0.5 from 0 to 5 gives 3.
 */
package com.belvibex.verticals.cars.quotes.presentation.custom.views

import com.nineoldandroids.animation.TypeEvaluator

class IntEvaluator : TypeEvaluator<Int> {
    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        return Math.round(startValue + fraction * (endValue - startValue))
    }
}
