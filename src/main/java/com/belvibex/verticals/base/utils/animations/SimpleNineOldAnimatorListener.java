package com.belvibex.verticals.base.utils.animations;

import com.nineoldandroids.animation.Animator;

/**
 * A nineoldandroids Animator.AnimatorListener that does nothing: override only the callbacks
 * needed.
 */
public abstract class SimpleNineOldAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
