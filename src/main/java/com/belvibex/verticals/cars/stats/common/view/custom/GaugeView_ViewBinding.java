/*
 * Fills GaugeView's four category colors and four label strings from the resources of a context.
 * Each constructor ends in the Context one: the view constructor passes the view's own context,
 * and the deprecated one uses only the source view's context.
 */
package com.belvibex.verticals.cars.stats.common.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.belvibex.verticals.cars.R;

public class GaugeView_ViewBinding implements Unbinder {

    @UiThread
    public GaugeView_ViewBinding(GaugeView view) {
        this(view, view.getContext());
    }

    @Deprecated
    @UiThread
    public GaugeView_ViewBinding(GaugeView target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public GaugeView_ViewBinding(GaugeView target, Context context) {
        // Colors are resolved through ContextCompat.getColor and labels through
        // Resources.getString.
        Resources res = context.getResources();
        target.colorExcellent = ContextCompat.getColor(context, R.color.call_tracking_excellent);
        target.colorGood = ContextCompat.getColor(context, R.color.call_tracking_good);
        target.colorMedium = ContextCompat.getColor(context, R.color.call_tracking_medium);
        target.colorPoor = ContextCompat.getColor(context, R.color.call_tracking_poor);
        target.veryGoodLabel = res.getString(R.string.calls_performance_excellent);
        target.goodLabel = res.getString(R.string.calls_performance_good);
        target.mediumLabel = res.getString(R.string.calls_performance_medium);
        target.poorLabel = res.getString(R.string.calls_performance_poor);
    }

    /**
     * The binding keeps no fields, so unbinding has nothing to clear.
     */
    @Override
    @CallSuper public void unbind() {
    }
}
