/*
 * Packages one label-drawing call on a GaugeView as a Runnable, keeping the view, canvas and point
 * given at construction for when the task runs.
 */
package com.belvibex.verticals.cars.stats.common.view.custom;

import android.graphics.Canvas;
import android.graphics.Point;

public final class GaugeDrawTask implements Runnable {

    public final int mode;
    public final GaugeView view;
    public final Canvas canvas;
    public final Point point;

    public GaugeDrawTask(GaugeView view, Canvas canvas, Point point, int mode) {
        this.mode = mode;
        this.view = view;
        this.canvas = canvas;
        this.point = point;
    }

    @Override
    public final void run() {
        // Only mode 0 draws the good label; every other value draws the very good one.
        switch (mode) {
            case 0:
                GaugeView.drawGoodLabel(view, canvas, point);
                break;
            default:
                GaugeView.drawVeryGoodLabel(view, canvas, point);
        }
    }

}
