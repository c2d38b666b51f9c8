/*
 * Extends the base binding to also fill PieGraphView's own palette colours and its copies of the
 * label and axis colour.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.belvibex.verticals.cars.R;

public class PieGraphView_ViewBinding extends AbsGraphView_ViewBinding {


    @UiThread
    public PieGraphView_ViewBinding(PieGraphView target) {
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public PieGraphView_ViewBinding(PieGraphView target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public PieGraphView_ViewBinding(PieGraphView target, Context context) {
        // The base constructor fills the AbsGraphView fields first, including the parent copies
        // that PieGraphView's fields hide.
        super(target, context);

        Resources res = context.getResources();
        target.callsAnswered = ContextCompat.getColor(context, R.color.calls_answered);
        target.callsMissed = ContextCompat.getColor(context, R.color.calls_missed);
        target.callsBusy = ContextCompat.getColor(context, R.color.calls_busy);
        // Because target is typed PieGraphView here, these two assignments reach the hiding
        // fields, not the parent's.
        target.axisTextColor = ContextCompat.getColor(context, R.color.axis_text_color);
        target.noDataLabel = res.getString(R.string.ad_stats_no_available_data);
    }

}
