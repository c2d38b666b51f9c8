package com.belvibex.verticals.cars.stats.common.view.custom;

import android.animation.ValueAnimator;

/**
 * Action 0 drives the label offset. Any other value drives the percentage alpha, so the mapping
 * must match runAnimations.
 */
public final class GaugeViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final GaugeView view;

    public GaugeViewAnimatorListener(GaugeView view, int i) {
        this.action = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.action;
        GaugeView gaugeView = this.view;
        switch (i) {
            case 0:
                GaugeView.onLabelsSpaceUpdate(gaugeView, valueAnimator);
                return;
            default:
                GaugeView.onPercentageAlphaUpdate(gaugeView, valueAnimator);
                return;
        }
    }
}
