/*
 * Extends ResizeAnimation so that on every frame the view's alpha is updated along with the size
 * change that the superclass applies.
 */
package com.belvibex.verticals.cars.users.live.count.ui;

import android.support.v4.media.a_2;
import android.view.View;
import android.view.animation.Transformation;

import com.belvibex.verticals.base.utils.animations.ResizeAnimation;

public class ResizeWithFadeAnimation extends ResizeAnimation {

    private float startAlpha;
    private float targetAlpha;


    /**
     * startAlpha is read from the view here, at construction, and not when the animation starts;
     * targetAlpha arrives as an int, so only whole values such as 0 or 1 can be requested.
     */
    public ResizeWithFadeAnimation(final View view, final int targetWidth, final int targetHeight, int targetAlpha) {
        super(view, targetWidth, targetHeight);
        startAlpha = view.getAlpha();
        this.targetAlpha = targetAlpha;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void applyTransformation(final float interpolatedTime, final Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Runs after the superclass frame step and sets the alpha returned by a_2.b, which is
        // given the target, the start, the interpolated time and the start again.
        view.setAlpha(a_2.b(targetAlpha, startAlpha, interpolatedTime, startAlpha));
    }

    @Override
    public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return super.willChangeBounds();
    }
}
