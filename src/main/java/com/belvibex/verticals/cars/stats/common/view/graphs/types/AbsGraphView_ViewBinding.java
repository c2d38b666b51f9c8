/*
 * Fills the colour and label fields of an AbsGraphView from resources at construction, doing what
 * its @BindColor and @BindString annotations declare.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.belvibex.verticals.cars.R;

public class AbsGraphView_ViewBinding implements Unbinder {


    @UiThread
    public AbsGraphView_ViewBinding(AbsGraphView target) {
        // Both shorter constructors just take a Context from the target or the source view.
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public AbsGraphView_ViewBinding(AbsGraphView target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public AbsGraphView_ViewBinding(AbsGraphView target, Context context) {
        Resources res = context.getResources();
        // Values are read once here; a later configuration change does not reach them unless a new
        // binding is made.
        target.axisTextColor = ContextCompat.getColor(context, R.color.axis_text_color);
        target.colorDarkBlue = ContextCompat.getColor(context, R.color.plot_line_color);
        target.colorLightBlue = ContextCompat.getColor(context, R.color.grid_line);
        target.tooltipColor = ContextCompat.getColor(context, R.color.grey_400);
        target.limitLineColor = ContextCompat.getColor(context, R.color.graph_limit_line_color);
        target.noDataLabel = res.getString(R.string.ad_stats_no_available_data);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
