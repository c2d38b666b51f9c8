package com.auth.presentation

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewPropertyAnimatorCompat

/**
 * Fades in to full opacity and slides back to rest over 500 ms; index 4 starts after 100 + 4*25 =
 * 200 ms.
 */
internal class AnimateViewAction(private val index: Int) : (ViewPropertyAnimatorCompat) -> Unit {
    override fun invoke(anim: ViewPropertyAnimatorCompat) {
        anim.apply {
            alpha(1f)
            translationY(0f)
            setInterpolator(AccelerateDecelerateInterpolator())
            setDuration(500)
            // Each view starts a little later than the previous one
            // Staggers each item by index: index 0 starts after 100 ms, index 4 after 200 ms.
            setStartDelay(100L + index * 25)
        }
    }
}
