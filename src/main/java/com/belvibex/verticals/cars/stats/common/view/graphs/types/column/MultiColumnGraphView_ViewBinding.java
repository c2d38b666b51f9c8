/*
 * Assigns MultiColumnGraphView's ButterKnife-bound fields. Each constructor leads into the Context
 * one, which runs the base binding first. It then reads the grid and three call-state colors, the
 * visible label count as a resource integer, and the three data-set labels as strings. The view's
 * init calls ButterKnife.bind before initYAxis, so these values are in place by the time the axes
 * are styled.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types.column;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.AbsGraphView_ViewBinding;

public class MultiColumnGraphView_ViewBinding extends AbsGraphView_ViewBinding {

    @UiThread
    public MultiColumnGraphView_ViewBinding(MultiColumnGraphView target) {
        this(target, target.getContext());
    }


    @Deprecated
    @UiThread
    public MultiColumnGraphView_ViewBinding(MultiColumnGraphView target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public MultiColumnGraphView_ViewBinding(MultiColumnGraphView target, Context context) {
        super(target, context);

        // The integer and string lookups go through Resources, while the colors use ContextCompat,
        // which resolves them against the context's theme.
        Resources res = context.getResources();

        target.gridLinesColor = ContextCompat.getColor(context, R.color.grid_lines_color);
        target.missedColor = ContextCompat.getColor(context, R.color.calls_per_day_calls_calls_missed);
        target.answeredColor = ContextCompat.getColor(context, R.color.calls_per_day_calls_answered);
        target.busyColor = ContextCompat.getColor(context, R.color.calls_per_day_calls_calls_busy);
        target.labelsNr = res.getInteger(R.integer.calls_per_hour_column_nr);
        target.busyCallsLabel = res.getString(R.string.busy_calls);
        target.receivedCallsLabel = res.getString(R.string.received_calls);
        target.missedCallsLabel = res.getString(R.string.missed_calls);
    }

}
