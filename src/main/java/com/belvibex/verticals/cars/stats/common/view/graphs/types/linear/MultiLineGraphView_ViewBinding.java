/*
 * Copies three colors and a marker drawable from app resources into fields of a
 * MultiLineGraphView, after the parent binding has run. Resources are read through the source
 * view's context. The one-argument constructor uses the view itself as that source.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types.linear;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.belvibex.verticals.cars.R;

public class MultiLineGraphView_ViewBinding extends AbsLineGraphView_ViewBinding {
    @UiThread
    public MultiLineGraphView_ViewBinding(MultiLineGraphView target) {
        this(target, target);
    }

    @UiThread
    public MultiLineGraphView_ViewBinding(MultiLineGraphView target, View source) {
        // The parent binding runs first, so the fields below are set after everything it binds.
        super(target, source);

        Context context = source.getContext();
        target.brandColor = ContextCompat.getColor(context, R.color.brand_color);
        target.colorPrimaryDark = ContextCompat.getColor(context, R.color.dark_slate_blue);
        target.axisTextColor = ContextCompat.getColor(context, R.color.axis_text_color);
        target.markerColor = ContextCompat.getDrawable(context, R.drawable.multiline_marker_square);
    }
}
