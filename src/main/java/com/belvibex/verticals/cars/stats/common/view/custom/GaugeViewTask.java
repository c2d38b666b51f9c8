/*
 * Runnable for the animation start chain: action 0 starts GaugeView's animations at once, and any
 * other action posts a start delayed by 350 ms, so init's action 1 leads to action 0.
 */
package com.belvibex.verticals.cars.stats.common.view.custom;

public final class GaugeViewTask implements Runnable {
    public final int action;
    public final GaugeView view;

    public GaugeViewTask(GaugeView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                GaugeView.startAnimations(this.view);
                return;
            default:
                GaugeView.onDelayedStart(this.view);
                return;
        }
    }
}
