/*
 * Runnable that draws one left-half label on the given canvas: index 0 draws the poor label, and
 * any other index the medium one. drawLabels refills the shared point and rect before each task
 * and runs it at once inside save and restore, so each task reads the values meant for it.
 */
package com.belvibex.verticals.cars.stats.common.view.custom;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

public final class GaugeViewLabelTask implements Runnable {
    public final Canvas canvas;
    public final int index;
    public final Point point;
    public final Rect rect;
    public final GaugeView view;

    public GaugeViewLabelTask(GaugeView view, Canvas canvas, Point point, Rect rect, int index) {
        this.index = index;
        this.view = view;
        this.canvas = canvas;
        this.point = point;
        this.rect = rect;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                GaugeView.drawPoorLabel(this.view, this.canvas, this.point, this.rect);
                return;
            default:
                GaugeView.drawMediumLabel(this.view, this.canvas, this.point, this.rect);
                return;
        }
    }
}
