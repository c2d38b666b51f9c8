/*
 * Draws grouped bar charts of received, missed and busy call counts, with one group of three bars
 * per outer map key. Each constructor calls init, which inflates the layout, sets the padding,
 * binds colors, labels and the label count through ButterKnife, and then styles the chart, legend
 * and axes. setData builds three data sets via buildBarData and labels each group from its outer
 * key with an "h" suffix. It then groups the bars starting at x 0 and widens the x axis to fit
 * every group.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types.column;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.databinding.BarGraphLayoutBinding;
import com.belvibex.verticals.cars.stats.common.entities.Graph;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.AbsGraphView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.views.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiColumnGraphView extends AbsGraphView<Graph.MultiValueGraphData> {

    private BarGraphLayoutBinding db;

    /**
     * These fields are package-private so the binding class can assign them. The three labels and
     * colors name and tint the data sets shown in the legend.
     */
    @BindString(R.string.missed_calls)
    String missedCallsLabel;

    @BindString(R.string.received_calls)
    String receivedCallsLabel;

    @BindString(R.string.busy_calls)
    String busyCallsLabel;

    @BindColor(R.color.calls_per_day_calls_calls_missed)
    int missedColor;

    @BindColor(R.color.calls_per_day_calls_answered)
    int answeredColor;

    @BindColor(R.color.calls_per_day_calls_calls_busy)
    int busyColor;

    @BindColor(R.color.grid_lines_color)
    int gridLinesColor;

    /**
     * Sets the number of x labels, and the width in x units of the visible range, used in setData.
     */
    @BindInt(R.integer.calls_per_hour_column_nr)
    int labelsNr;

    public MultiColumnGraphView(@NonNull Context context) {
        super(context);
        init();
    }

    public MultiColumnGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiColumnGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private BarData buildBarData(Graph<Graph.MultiValueGraphData> multiValueGraphData) {
        Map<String, Map<String, Integer>> data = multiValueGraphData.getGraphData().getData();
        ArrayList<BarEntry> receivedEntries = new ArrayList<>();
        ArrayList<BarEntry> missedEntries = new ArrayList<>();
        ArrayList<BarEntry> busyEntries = new ArrayList<>();

        // Each inner map must hold at least three keys, which are taken by iteration order: the
        // first feeds received, the second missed and the third busy, whatever the key names are.
        // The group index i follows the outer map's values order, which matches the keySet order
        // setData uses for labels, so label i names group i.
        int i = 0;
        for(Map<String, Integer> value : data.values()) {
            List<String> keys = new ArrayList<>(value.keySet());
            receivedEntries.add(new BarEntry(i, value.get(keys.get(0))));
            missedEntries.add(new BarEntry(i, value.get(keys.get(1))));
            busyEntries.add(new BarEntry(i, value.get(keys.get(2))));
            i++;
        }
        // The argument order fixes both the order of the bars inside each group and the order of
        // the legend entries.
        BarData barData = new BarData(
                buildBarDataSet(receivedEntries, answeredColor, receivedCallsLabel),
                buildBarDataSet(missedEntries, missedColor, missedCallsLabel),
                buildBarDataSet(busyEntries, busyColor, busyCallsLabel)
        );

        barData.setValueTextSize(8f);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        barData.setHighlightEnabled(false);
        barData.setValueTextColor(Color.WHITE);
        barData.setValueTypeface(Typeface.DEFAULT_BOLD);

        return barData;
    }

    private BarDataSet buildBarDataSet(List<BarEntry> entries, int color, String label) {
        BarDataSet barDataSet = new BarDataSet(entries, label);
        barDataSet.setColor(color);
        return barDataSet;
    }

    public void init() {
        db = BarGraphLayoutBinding.inflate(LayoutInflater.from(getContext()) , this, true);
        // 8 dp is converted to pixels for the current density and then applied on all four sides.
        int paddingInDp = ViewUtils.dpToPx(8, getContext());
        setContentPadding(paddingInDp, paddingInDp, paddingInDp, paddingInDp);
        setUseCompatPadding(true);
        // Must come before initYAxis, which reads gridLinesColor.
        ButterKnife.bind(this);
        initChart(db.chart);
        initXAxis(db.chart.getXAxis());
        initYAxis(db.chart.getAxisLeft());
    }

    @Override
    public void initChart(Chart barChart) {
        super.initChart(barChart);
        db.chart.setDrawBarShadow(false);
        db.chart.setScaleEnabled(false);
        db.chart.setMaxVisibleValueCount(60);
        db.chart.setPinchZoom(false);
        db.chart.setDrawGridBackground(false);
        db.chart.setExtraOffsets(5,10,5,10);
        db.chart.setDrawValueAboveBar(false);
        db.chart.getLegend().setEnabled(true);
        db.chart.getLegend().setTextColor(axisTextColor);
        db.chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        db.chart.getLegend().setWordWrapEnabled(true);
    }

    @Override
    public void initXAxis(XAxis xAxis) {
        super.initXAxis(xAxis);
        xAxis.setTextColor(axisTextColor);
        // A minimum of 0 matches the fromX passed to groupBars in setData, so the first group
        // starts at the axis edge.
        xAxis.setAxisMinimum(0);
        xAxis.setAvoidFirstLastClipping(false);
    }

    @Override
    public void initYAxis(YAxis leftAxis) {
        super.initYAxis(leftAxis);
        leftAxis.setSpaceTop(15f);
        leftAxis.setGridColor(gridLinesColor);
        leftAxis.setTextColor(axisTextColor);
    }

    @Override
    public void setData(Graph<Graph.MultiValueGraphData> graphData) {
        Graph.AbsGraphData data = graphData.getGraphData();

        if (!TextUtils.isEmpty(data.getDescription())) {
            db.title.setText(data.getDescription());
        }

        if (graphData.isEmpty()) {
            db.chart.clear();
            db.chart.invalidate();
            return;
        }

        // The keys are copied into an array once so the formatter can index them. A value of 3.6
        // truncates to index 3, and a key " 7" is shown as "7h".
        Set<String> labels = data.getData().keySet();
        final String[] keys = new String[labels.size()];
        labels.toArray(keys);
        BarData barData = buildBarData(graphData);
        db.chart.getXAxis().setLabelCount(labelsNr);
        // Centered labels sit under the middle of each bar group instead of at its left edge.
        db.chart.getXAxis().setCenterAxisLabels(true);
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value >= 0 && keys.length > value) {
                    return keys[(int)value].trim() + "h";
                } else {
                    return "";
                }
            }
        };
        db.chart.getXAxis().setValueFormatter(formatter);
        db.chart.setData(barData);
        // Bar width has to be set before groupBars, which lays the bars out using it. Each group
        // spans 3 × 0.32 + 0.05 = 1.01 units, with no space between bars.
        db.chart.getBarData().setBarWidth(0.32f);
        db.chart.groupBars(0, 0.05f, 0f);
        // The axis end is group width times group count, so 24 hourly groups give 1.01 × 24 =
        // 24.24 and the last group fits inside the axis.
        db.chart.getXAxis().setAxisMaximum(barData.getGroupWidth(0.05f, 0f) * labels.size());
        // Caps the visible span at labelsNr x units, which is slightly under labelsNr groups given
        // the 1.01 group width.
        db.chart.setVisibleXRangeMaximum(labelsNr);
    }
}
