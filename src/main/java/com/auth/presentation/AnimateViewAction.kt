package com.auth.presentation

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewPropertyAnimatorCompat

internal class AnimateViewAction(private val index: Int) : (ViewPropertyAnimatorCompat) -> Unit {
    override fun invoke(anim: ViewPropertyAnimatorCompat) {
        anim.apply {
            alpha(1f)
            translationY(0f)
            setInterpolator(AccelerateDecelerateInterpolator())
            setDuration(500)
            // Staggers each item by index: index 0 starts after 100 ms, index 4 after 200 ms.
            setStartDelay(100L + index * 25)
        }
    }
}
