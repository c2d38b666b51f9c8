/*
 * Binds AbsLineGraphView's annotated fields: the constructor looks up the three views in the
 * source hierarchy and reads the bool and color resources once, and unbind clears the view fields
 * and marks the binding as used.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types.linear;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.AbsGraphView_ViewBinding;
import com.github.mikephil.charting.charts.LineChart;

public class AbsLineGraphView_ViewBinding extends AbsGraphView_ViewBinding {
  private AbsLineGraphView target;

  @UiThread
  public AbsLineGraphView_ViewBinding(AbsLineGraphView target) {
    this(target, target);
  }

  @UiThread
  public AbsLineGraphView_ViewBinding(AbsLineGraphView target, View source) {
    super(target, source.getContext());

    this.target = target;

    // A required lookup throws when the id is missing from the inflated hierarchy, so the layout
    // must contain all three ids.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'headerContainer'", ViewGroup.class);
    target.chartContainer = Utils.findRequiredView(source, R.id.chartContainer, "field 'chartContainer'");
    // Resource values are copied once at bind time; configuration changes after binding don't
    // update them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.showFullLabels = res.getBoolean(R.bool.graphs_show_full_labels);
    target.colorDarkBlue = ContextCompat.getColor(context, R.color.plot_line_color);
    target.graphLimitLineColor = ContextCompat.getColor(context, R.color.graph_limit_line_color);
    target.graphInfoIcon = ContextCompat.getColor(context, R.color.graph_info_icon);
  }

  @Override
  public void unbind() {
    AbsLineGraphView target = this.target;
    // A second unbind call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the copied resource values stay on the target.
    target.lineChart = null;
    target.headerContainer = null;
    target.chartContainer = null;

    super.unbind();
  }
}
