/*
 * Card that shows a Graph's single-value data as a pie chart with a title and centred legend.
 * Construction inflates the layout, binds the resource fields, styles the card and configures the
 * chart; setData then either clears the chart or builds one slice per positive value, coloured
 * from a three-colour palette by map position.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.databinding.PieGraphLayoutBinding;
import com.belvibex.verticals.cars.stats.common.entities.Graph;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.views.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PieGraphView extends AbsGraphView<Graph.SingleValueGraphData> {

    /**
     * Holds the inflated layout's chart and title; set in init before any chart call.
     */
    private PieGraphLayoutBinding db;

    /**
     * These hide the same-named AbsGraphView fields; the binding fills both copies, and
     * super.initChart reads the parent's noDataLabel while the legend uses this class's
     * axisTextColor.
     */
    @BindString(R.string.ad_stats_no_available_data)
    String noDataLabel;
    @BindColor(R.color.axis_text_color)
    int axisTextColor;
    @BindColor(R.color.calls_answered)
    int callsAnswered;
    @BindColor(R.color.calls_missed)
    int callsMissed;
    @BindColor(R.color.calls_busy)
    int callsBusy;

    /**
     * Truncates slice values for display, so 3.9 shows as 3.
     */
    private ValueFormatter valueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return String.valueOf((int) value);
        }
    };

    public PieGraphView(@NonNull Context context) {
        super(context);
        init();
    }

    public PieGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating comes first because initChart works on db.chart, and binding must precede it
        // because the chart setup reads the bound label and colour.
        db = PieGraphLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        ButterKnife.bind(this);
        setRadius(ViewUtils.dpToPx(2,getContext()));
        int padding = ViewUtils.dpToPx(8,getContext());
        setContentPadding(padding, padding, padding, padding);
        setUseCompatPadding(true);
        initChart(db.chart);
    }

    @Override
    public void initChart(Chart chart) {
        super.initChart(chart);
        // Works on db.chart rather than the parameter; init passes db.chart, so both are the same
        // object there.
        db.chart.setUsePercentValues(false);
        db.chart.setExtraOffsets(5, 10, 5, 5);
        db.chart.setDragDecelerationFrictionCoef(0.95f);
        db.chart.setDrawHoleEnabled(false);
        db.chart.setDrawCenterText(false);
        db.chart.setDrawEntryLabels(false);
        db.chart.setRotationAngle(0);
        db.chart.setRotationEnabled(false);
        db.chart.getLegend().setTextColor(axisTextColor);
        db.chart.getLegend().setEnabled(true);
        db.chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    }

    @Override
    public void setData(Graph<Graph.SingleValueGraphData> displayGraph) {
        Graph.AbsGraphData graphData = displayGraph.getGraphData();

        // An empty description leaves the previous title in place.
        if (!TextUtils.isEmpty(graphData.getDescription())) {
            db.title.setText(graphData.getDescription());
        }

        if (displayGraph.isEmpty()) {
            // Clearing drops earlier data so the chart shows its no-data text instead of stale
            // slices.
            db.chart.clear();
            db.chart.invalidate();
        } else {
            List<PieEntry> entries = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            int[] palette = {callsAnswered, callsMissed, callsBusy};
            int i = 0;
            for (Map.Entry<String, Integer> graphEntry : displayGraph.getGraphData().getData().entrySet()) {
                float v = graphEntry.getValue();
                // Example in map order: A=5, B=0, C=2 gives A the answered colour and C the busy
                // one; a fourth category would cycle back to answered.
                int colour = palette[i++ % palette.length];
                // Zero and negative counts get no slice; if none is positive the pie is built from
                // an empty set.
                if (v > 0) {
                    entries.add(new PieEntry(v, graphEntry.getKey()));
                    colors.add(colour);
                }
            }
            PieDataSet pieDataSet = new PieDataSet(entries, "");
            pieDataSet.setDrawIcons(false);
            // Each slice keeps the colour of its category's position in the map's iteration order,
            // even when categories with no positive count are skipped.
            pieDataSet.setColors(colors);
            pieDataSet.setSliceSpace(2);

            PieData pieChartData = new PieData(pieDataSet);
            pieChartData.setValueFormatter(valueFormatter);
            pieChartData.setValueTextSize(14);
            pieChartData.setValueTextColor(Color.WHITE);
            pieChartData.setValueTypeface(Typeface.DEFAULT_BOLD);

            db.chart.setData(pieChartData);
            // Drops any highlight left from earlier data before redrawing.
            db.chart.highlightValues(null);
            db.chart.invalidate();
        }
    }
}
