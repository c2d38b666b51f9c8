package com.belvibex.verticals.cars.stats.common.view.custom;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * Index 0 draws the poor label and any other index draws medium. It holds the caller's mutable
 * Point and Rect, so it must run before they are reused.
 */
public final class GaugeViewLabelTask implements Runnable {
    public final Canvas canvas;
    public final int index;
    public final Point point;
    public final Rect rect;
    public final GaugeView view;

    public GaugeViewLabelTask(GaugeView view, Canvas canvas, Point point, Rect rect, int i) {
        this.index = i;
        this.view = view;
        this.canvas = canvas;
        this.point = point;
        this.rect = rect;
    }

    @Override
    public final void run() {
        int i = this.index;
        Canvas canvas = this.canvas;
        GaugeView gaugeView = this.view;
        Rect rect = this.rect;
        Point point = this.point;
        switch (i) {
            case 0:
                GaugeView.drawPoorLabel(gaugeView, canvas, point, rect);
                return;
            default:
                GaugeView.drawMediumLabel(gaugeView, canvas, point, rect);
                return;
        }
    }
}
