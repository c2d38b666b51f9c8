package com.auth.presentation

import android.view.animation.Animation
import com.belvibex.verticals.base.utils.animations.SimpleAnimationListener

/**
 * An Animation listener that runs [block] when the animation ends.
 */
class CollapseAnimationListener(private val block: () -> Unit) :
    SimpleAnimationListener() {
    /**
     * Only the end event runs the block; other callbacks come from the base class.
     */
    override fun onAnimationEnd(animation: Animation?) = block()
}
