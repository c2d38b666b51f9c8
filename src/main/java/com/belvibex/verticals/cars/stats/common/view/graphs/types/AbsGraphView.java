/*
 * Base card view shared by the chart types: it holds colours and a no-data label that a generated
 * binding class fills in, and offers setup methods that style an MPAndroidChart chart and its axes
 * alike. Subclasses supply setData to load a Graph.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindColor;
import butterknife.BindString;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.stats.common.entities.Graph;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class AbsGraphView<T extends Graph.AbsGraphData> extends CardView {

    private static final float AXIS_TEXT_SIZE = 11f;
    private static final float Y_AXIS_MINIMUM = 0f;
    /**
     * Null until setLocale runs, and replaced on each call.
     */
    protected SimpleDateFormat DATE_FORMAT;

    /**
     * These fields are not set by the constructors; they keep 0 or null until
     * AbsGraphView_ViewBinding runs for this view.
     */
    @BindString(R.string.ad_stats_no_available_data)
    protected
    String noDataLabel;
    @BindColor(R.color.axis_text_color)
    protected
    int axisTextColor;
    @BindColor(R.color.plot_line_color)
    protected
    int colorDarkBlue;
    @BindColor(R.color.grid_line)
    protected
    int colorLightBlue;
    @BindColor(R.color.grey_400)
    protected
    int tooltipColor;
    @BindColor(R.color.graph_limit_line_color)
    protected
    int limitLineColor;

    public AbsGraphView(@NonNull Context context) {
        super(context);
    }

    public AbsGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initChart(Chart chart) {
        // Only bar- and line-type charts have a right axis to hide; a pie chart skips this step.
        if (chart instanceof BarLineChartBase) {
            ((BarLineChartBase) chart).getAxisRight().setEnabled(false);
        }
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setExtraBottomOffset(6);
        chart.setExtraRightOffset(20);
        // Reads noDataLabel now, so the view must be bound before this call or the no-data text is
        // null.
        chart.setNoDataText(noDataLabel);
    }

    public void initXAxis(XAxis xAxis) {
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(colorLightBlue);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(AXIS_TEXT_SIZE);
        xAxis.setAvoidFirstLastClipping(true);
    }

    public void initYAxis(YAxis yAxis) {
        yAxis.setDrawGridLines(true);
        yAxis.setAxisLineColor(colorLightBlue);
        yAxis.setGridColor(colorLightBlue);
        yAxis.setTextSize(AXIS_TEXT_SIZE);
        // With the minimum pinned at 0 and granularity 1, axis labels step in whole units from
        // zero.
        yAxis.setSpaceMin(1f);
        yAxis.setGranularity(1f);
        yAxis.setGranularityEnabled(true);
        yAxis.setAxisMinimum(Y_AXIS_MINIMUM);
    }

    public void setLocale(Locale locale) {
        DATE_FORMAT = new SimpleDateFormat("", locale);
    }

    /**
     * Receives the Graph typed by this view's data class; each subclass turns it into chart data.
     */
    public abstract void setData(Graph<T> displayGraph);
}
