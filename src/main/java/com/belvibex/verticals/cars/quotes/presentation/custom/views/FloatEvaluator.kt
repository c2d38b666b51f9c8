/*
 * Linear interpolation for float animations: fraction 0.25 from 0 to 8 gives 2.
 */
package com.belvibex.verticals.cars.quotes.presentation.custom.views

import com.nineoldandroids.animation.TypeEvaluator

class FloatEvaluator : TypeEvaluator<Float> {
    override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float {
        return startValue + fraction * (endValue - startValue)
    }
}
