/*
 * Relays ValueAnimator frames to GaugeView: action 0 updates the labels offset, and any other
 * action updates the percentage alpha, each followed by a redraw. runAnimations creates one
 * listener per animator, with actions 0 and 1.
 */
package com.belvibex.verticals.cars.stats.common.view.custom;

import android.animation.ValueAnimator;

public final class GaugeViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final GaugeView view;

    public GaugeViewAnimatorListener(GaugeView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.action) {
            case 0:
                GaugeView.onLabelsSpaceUpdate(this.view, valueAnimator);
                return;
            default:
                GaugeView.onPercentageAlphaUpdate(this.view, valueAnimator);
                return;
        }
    }
}
