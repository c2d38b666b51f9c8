/*
 * Resizes a view linearly from the width and height it had when the animation was constructed to
 * the given final size, writing each step into its layout params and passing the interpolated
 * fraction to an optional listener. The start size is read once in the constructor, so a view not
 * yet laid out starts from zero.
 */
package com.belvibex.verticals.cars.quotes.presentation.custom.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks a view from its size at creation to the final width and height; the progress listener
 * hears each interpolated step (0 to 1).
 */
public class CollapseAnimation extends Animation {

    public interface ProgressListener {
        void onProgress(float progress);
    }

    private final View view;
    private final int startWidth;
    private final int startHeight;
    private final int finalWidth;
    private final int finalHeight;
    private ProgressListener progressListener;

    public CollapseAnimation(View view, int finalWidth, int finalHeight) {
        this.view = view;
        this.startWidth = view.getWidth();
        this.startHeight = view.getHeight();
        this.finalWidth = finalWidth;
        this.finalHeight = finalHeight;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Linear step: with a start of 300, a final of 0 and interpolatedTime 0.25, this gives 300
        // + (0 - 300) * 0.25 = 225; the int cast truncates toward zero.
        params.width = (int) (startWidth + (finalWidth - startWidth) * interpolatedTime);
        params.height = (int) (startHeight + (finalHeight - startHeight) * interpolatedTime);
        view.setLayoutParams(params);
        if (progressListener != null) {
            progressListener.onProgress(interpolatedTime);
        }
    }

    /**
     * Reports that the view's bounds change while the animation runs, since every step resizes it
     * through its layout params.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
