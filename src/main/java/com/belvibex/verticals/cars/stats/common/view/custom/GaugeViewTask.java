package com.belvibex.verticals.cars.stats.common.view.custom;

/**
 * Action 0 starts the animations. Any other value schedules the delayed start.
 */
public final class GaugeViewTask implements Runnable {
    public final int action;
    public final GaugeView view;

    public GaugeViewTask(GaugeView view, int i) {
        this.action = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.action;
        GaugeView gaugeView = this.view;
        switch (i) {
            case 0:
                GaugeView.startAnimations(gaugeView);
                return;
            default:
                GaugeView.onDelayedStart(gaugeView);
                return;
        }
    }
}
