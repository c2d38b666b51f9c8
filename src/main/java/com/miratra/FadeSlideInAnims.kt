package com.miratra

import android.view.View

/**
 * Fades [view] in while it slides up from [translateY] pixels below its place; starts at once.
 */
class FadeSlideInBottomAnim(view: View, translateY: Float, duration: Long, startDelay: Long) {
    init {
        view.alpha = 0f
        view.translationY = translateY
        view.animate().alpha(1f).translationY(0f).setDuration(duration).setStartDelay(startDelay).start()
    }
}

/**
 * Fades [view] in while it slides down from [translateY] pixels above its place; starts at once.
 */
class FadeSlideInTopAnim(view: View, translateY: Float, duration: Long, startDelay: Long) {
    init {
        view.alpha = 0f
        view.translationY = -translateY
        view.animate().alpha(1f).translationY(0f).setDuration(duration).setStartDelay(startDelay).start()
    }
}
