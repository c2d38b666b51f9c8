package com.belvibex.verticals.base.utils.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Resizes a view's height to the given one, from its current height or from setStartHeight.
 */
public class ResizeHeightAnimation extends Animation {

    private final View view;
    private final int targetHeight;
    private Integer startHeight;
    private int fromHeight;

    public ResizeHeightAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    public void setStartHeight(int startHeight) {
        this.startHeight = startHeight;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        fromHeight = startHeight != null ? startHeight : view.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = fromHeight + (int) ((targetHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
