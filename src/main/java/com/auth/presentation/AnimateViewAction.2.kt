package com.auth.presentation

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewPropertyAnimatorCompat

/**
 * Fades in to full opacity and slides back to rest over 500 ms; index 4 starts after 100 + 4*25 =
 * 200 ms.
 */
private class AnimateViewAction(
    private val index: Int
) : (ViewPropertyAnimatorCompat) -> Unit {
    override fun invoke(anim: ViewPropertyAnimatorCompat) {
        anim.alpha(1f)
        anim.translationY(0f)
        anim.setInterpolator(AccelerateDecelerateInterpolator())
        anim.setDuration(500L)
        // Each view starts a little later than the previous one
        anim.setStartDelay(100L + index * 25)
    }
}
