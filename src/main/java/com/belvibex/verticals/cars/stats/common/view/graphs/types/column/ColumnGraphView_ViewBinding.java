/*
 * Fills in ColumnGraphView's ButterKnife-bound field. Every constructor leads into the Context
 * one, which runs the base binding first and then reads the grid line color resource into the
 * view.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types.column;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.AbsGraphView_ViewBinding;

public class ColumnGraphView_ViewBinding extends AbsGraphView_ViewBinding {

    @UiThread
    public ColumnGraphView_ViewBinding(ColumnGraphView target) {
        this(target, target.getContext());
    }


    @Deprecated
    @UiThread
    public ColumnGraphView_ViewBinding(ColumnGraphView target, View source) {
        // Only the source view's context is used here.
        this(target, source.getContext());
    }

    @UiThread
    public ColumnGraphView_ViewBinding(ColumnGraphView target, Context context) {
        super(target, context);
        target.gridLinesColor = ContextCompat.getColor(context, R.color.grid_lines_color);
    }

}
