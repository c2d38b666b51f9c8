/*
 * Draws a single-series bar chart from a map of label to count, with one bar per map entry in the
 * map's iteration order. Each constructor calls init, which inflates the layout, binds the grid
 * color through ButterKnife, and then styles the chart and both axes. setData turns each entry
 * into a bar whose x is its position and whose data payload is its label, and setXAxisValues maps
 * those x positions back to label text. Bar colors come from a ColorsProvider, which has to be set
 * before non-empty data arrives.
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
import butterknife.ButterKnife;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.databinding.BarGraphLayoutBinding;
import com.belvibex.verticals.cars.stats.common.entities.Graph;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.AbsGraphView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ColumnGraphView extends AbsGraphView<Graph.SingleValueGraphData> {

    /**
     * Supplies one color per bar. setData calls it with no null check on the non-empty path, so it
     * has to be set before any graph with data is shown.
     */
    private ColorsProvider colorsProvider;

    public void setColorsProvider(ColorsProvider colorsProvider) {
        this.colorsProvider = colorsProvider;
    }

    /**
     * Package-private rather than private so the binding class in this package can assign it.
     * initYAxis reads it, so binding must happen first.
     */
    @BindColor(R.color.grid_lines_color)
    int gridLinesColor;

    /**
     * Labels the x axis from each entry's data string. The formatter truncates the axis value to
     * an index: with entries Mon and Tue at x 0 and 1, a value of 1.0 or 1.7 gives Tue, while -1
     * or 2 gives an empty string.
     */
    private void setXAxisValues(final List<BarEntry> entries) {
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value >= 0 && entries.size() > value) {
                    return (String)entries.get((int) value).getData();
                } else {
                    return "";
                }
            }
        };
        XAxis xAxis = db.chart.getXAxis();
        xAxis.setValueFormatter(formatter);
        // Puts one label slot per bar. Six or more bars rotate the labels by 45 degrees, while
        // five or fewer keep them level.
        xAxis.setLabelCount(entries.size());
        xAxis.setCenterAxisLabels(false);
        if (entries.size() > 5) {
            xAxis.setLabelRotationAngle(45f);
        } else {
            xAxis.setLabelRotationAngle(0f);
        }
    }

    public interface ColorsProvider {
        <T extends Entry> List<Integer> getColors(List<T> barEntries);
    }


    private BarGraphLayoutBinding db;

    public ColumnGraphView(@NonNull Context context) {
        super(context);
        init();
    }

    public ColumnGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColumnGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Passing this view as parent with attach set to true adds the inflated layout as a child,
        // so db.chart and db.title live inside this view.
        db = BarGraphLayoutBinding.inflate(LayoutInflater.from(getContext()) , this, true);
        // Must run before initYAxis, which copies gridLinesColor into the axis; the color would
        // still be 0 otherwise.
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
    }

    @Override
    public void initXAxis(XAxis xAxis) {
        super.initXAxis(xAxis);
        xAxis.setTextColor(axisTextColor);
        xAxis.setXOffset(0);
        xAxis.setAvoidFirstLastClipping(true);
    }

    @Override
    public void initYAxis(YAxis leftAxis) {
        super.initYAxis(leftAxis);
        // Y labels drop the fraction by casting, so 2.9 shows as 2. Granularity 3 keeps label
        // steps at least 3 apart.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int)value);
            }
        });
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setGranularity(3f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(gridLinesColor);
        leftAxis.setTextColor(axisTextColor);
    }

    @Override
    public void setData(Graph<Graph.SingleValueGraphData> graph) {
        Graph.AbsGraphData graphData = graph.getGraphData();

        // An empty description leaves whatever title was shown before in place.
        if (!TextUtils.isEmpty(graphData.getDescription())) {
            db.title.setText(graphData.getDescription());
        }

        // An empty graph clears the chart and returns here, so neither the color provider nor the
        // x formatter is touched.
        if (graph.isEmpty()) {
            db.chart.clear();
            db.chart.invalidate();
            return;
        }

        List<BarEntry> entries = new ArrayList<>();
        int x = 0;
        // x counts up from 0 in the map's iteration order, and the key rides along as entry data
        // for the x-axis formatter.
        for(Map.Entry<String, Integer> entry : graph.getGraphData().getData().entrySet()) {
            entries.add(new BarEntry(x++, entry.getValue(), entry.getKey()));
        }
        setXAxisValues(entries);

        BarDataSet set = new BarDataSet(entries, "");
        set.setColors(colorsProvider.getColors(entries));

        BarData data = new BarData(set);
        data.setValueTextSize(10f);
        data.setBarWidth(0.9f);
        // Values are drawn inside the bars because draw-above-bar is off in initChart, so they are
        // shown as whole numbers in bold white.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        data.setHighlightEnabled(false);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(Typeface.DEFAULT_BOLD);

        db.chart.setData(data);
        db.chart.invalidate();
    }
}
