package com.belvibex.verticals.base.utils.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Resizes a view from its current width and height to the given ones.
 */
public class ResizeAnimation extends Animation {

    private final View view;
    private final int targetWidth;
    private final int targetHeight;
    private int startWidth;
    private int startHeight;

    public ResizeAnimation(View view, int targetWidth, int targetHeight) {
        this.view = view;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        startWidth = view.getWidth();
        startHeight = view.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().width = startWidth + (int) ((targetWidth - startWidth) * interpolatedTime);
        view.getLayoutParams().height = startHeight + (int) ((targetHeight - startHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
