/*
 * Draws several series over shared day keys: the data maps each day to a map from series label to
 * value. buildLineData turns each day's values into one entry list per series position. Each
 * series is coloured by ColorFactory and named from the first day's labels. The tooltip lists
 * every series' value for the selected day, and setData limits the visible x range to 11 when
 * there are more days. setColorFactory must be called before setData and before any point is
 * selected, because both buildLineData and onShowTooltip call it without a null check.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types.linear;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindDrawable;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.databinding.ChartTooltipBinding;
import com.belvibex.verticals.cars.databinding.GraphHeader2Binding;
import com.belvibex.verticals.cars.stats.common.entities.Graph;
import com.belvibex.verticals.cars.stats.common.view.custom.ChartTooltipView;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MultiLineGraphView extends AbsLineGraphView<Graph.MultiValueGraphData> {

    /**
     * Series labels taken from the first day; position i matches data-set position i before
     * reversal and colorFactory.get(i).
     */
    private List<String> legends = new ArrayList<>();
    /**
     * Kept from the last buildLineData so getValue can look up series by label.
     */
    private LineData lineData;

    /**
     * Read in init for the legend and axis text.
     */
    @BindColor(R.color.axis_text_color) int axisTextColor;
    private GraphHeader2Binding db;

    /**
     * Maps a series index to its line color; the same index colours the tooltip labels, so they
     * match the lines.
     */
    public interface ColorFactory {
        int get(int index);
    }

    /**
     * Holds the same instance that buildTooltipView returns, typed as ChartTooltipView so that
     * onShowTooltip can set its title and labels.
     */
    private ChartTooltipView tooltipView;
    /**
     * Day keys in map order; index i is the x value of that day's entries.
     */
    private String[] days;
    private ColorFactory colorFactory;
    @BindColor(R.color.dark_slate_blue) int colorPrimaryDark;
    @BindColor(R.color.brand_color) int brandColor;
    @BindDrawable(R.drawable.multiline_marker_square) Drawable markerColor;

    public MultiLineGraphView(@NonNull Context context) {
        super(context);
    }

    public MultiLineGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Same styling as LineGraphView, except each series gets its own color and label; getValue
     * later finds the set by that label.
     */
    private LineDataSet buildLineDataSet(List<Entry> entries,
            @ColorInt int colorDarkBlue, String label) {
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setColor(colorDarkBlue);
        dataSet.setDrawCircleHole(true);
        dataSet.setCircleRadius(5f);
        dataSet.setLineWidth(2f);
        dataSet.setCircleColor(colorDarkBlue);
        dataSet.setDrawValues(false);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        return dataSet;
    }

    /**
     * Makes text such as "label: 12" and bolds everything from the colon to the end, so the value
     * stands out.
     */
    private Spannable getFormattedText(String label, int value) {
        String formattedText = String.format(Locale.getDefault(), "%s: %d", label, value);
        Spannable text = new SpannableStringBuilder(formattedText);
        text.setSpan(new StyleSpan(Typeface.BOLD),
                formattedText.indexOf(":"),
                formattedText.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }

    /**
     * The lookup ignores case. index is a position in the entry list, which equals the day only
     * when every day added an entry to that series.
     */
    private int getValue(String label, int index) {
        return (int) ((ILineDataSet) lineData.getDataSetByLabel(label, true)).getEntryForIndex(
                index).getY();
    }

    /**
     * Series are matched by their position in each day's key order, not by label, so every day map
     * must list its series in the same order. For example, {d1: {a:1, b:2}, d2: {a:3, b:4}} gives
     * series 0 the entries (0,1) and (1,3), and series 1 the entries (0,2) and (1,4). Names come
     * from the first day, so a later day with more series than the first makes legends.get(i)
     * throw.
     */
    @Override
    public LineData buildLineData(Graph<Graph.MultiValueGraphData> graph) {
        Map<String, Map<String, Integer>> data = graph.getGraphData().getData();
        List<List<Entry>> lineDataSets;
        legends.clear();
        days = new String[data.keySet().size()];
        data.keySet().toArray(days);
        if (!data.isEmpty()) {
            Map<String, Integer> singleDay = data.get(days[0]);
            legends.addAll(singleDay.keySet());
        }
        lineDataSets = new ArrayList<>();
        int day = 0;
        for (Map<String, Integer> dayValues : data.values()) {
            // Shadows the field; it holds this day's labels only to fix the iteration order.
            List<String> legends = new ArrayList<>(dayValues.keySet());
            for (int legend = 0; legend < legends.size(); legend++) {
                if (lineDataSets.size() <= legend) {
                    lineDataSets.add(new ArrayList<Entry>());
                }
                lineDataSets.get(legend)
                        .add(new Entry(day,
                                dayValues.get(legends.get(legend))));
            }
            day++;
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        // Built in reverse order, so series 0 comes last in the list and is drawn after, over, the
        // others.
        for (int i = lineDataSets.size() - 1; i >= 0; i--) {
            LineDataSet set = buildLineDataSet(lineDataSets.get(i),
                    colorFactory.get(i),
                    legends.get(i));
            dataSets.add(set);
        }
        lineData = new LineData(dataSets);
        return lineData;
    }

    @Override
    public View buildTooltipView(Entry e, float px, float py) {
        // Inflated with this view as parent only for layout params, without attaching it; the base
        // class adds it when it shows the tooltip.
        tooltipView = ChartTooltipBinding.inflate(LayoutInflater.from(getContext()),
                this,
                false).getRoot();
        return tooltipView;
    }

    @Override
    public View getHeader() {
        // Sets this class's own db, leaving the base one unset, which is why setHeader is
        // overridden as well.
        db = GraphHeader2Binding.inflate(LayoutInflater.from(getContext()));
        return db.getRoot();
    }

    @Override
    public void init() {
        // Runs inside the base constructor after the base init, so the chart and bound colors
        // already exist.
        super.init();
        getLineChart().getLegend()
                .setEnabled(true);
        getLineChart().getLegend()
                .setTextColor(axisTextColor);
        getLineChart().getLegend()
                .setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        getLineChart().getLegend()
                .setWordWrapEnabled(true);
        getLineChart().getXAxis()
                .setTextColor(axisTextColor);
        getLineChart().getAxisLeft()
                .setTextColor(axisTextColor);
    }

    @Override
    public void onShowTooltip(View tooltipView, Entry value) {
        // The x value is the day index given to the entry in buildLineData.
        int index = (int) value.getX();
        if (index >= 0 && index < days.length) {
            this.tooltipView.setTitle(days[index]);
        }
        // Cleared because the tooltip view is reused; each legend then adds one label in the color
        // of its line.
        this.tooltipView.clear();
        for (int i = 0; i < legends.size(); i++) {
            int labelValue = getValue(legends.get(i), index);
            Spannable formattedText = getFormattedText(legends.get(i), labelValue);
            this.tooltipView.addLabel(formattedText, colorFactory.get(i));
        }
    }

    @Override
    public void setData(Graph<Graph.MultiValueGraphData> graph) {
        // The base setData sets the label count to the number of days. For example, 30 days exceed
        // 11, so the view shows a window of 11 x units with 11 labels.
        super.setData(graph);
        if (getLineChart().getXAxis().getLabelCount() > 11) {
            getLineChart().setVisibleXRangeMaximum(11); // allow 11 values to be displayed
            getLineChart().getXAxis()
                    .setLabelCount(11);
        }
    }

    @Override
    public void setHeader(Graph graph) {
        if (!TextUtils.isEmpty(graph.getGraphData()
                .getDescription())) {
            db.label.setText(graph.getGraphData()
                    .getDescription());
        }
        if (!TextUtils.isEmpty(graph.getGraphData()
                .getAmount())) {
            db.amount.setText(getFormatter().format(Integer.parseInt(graph.getGraphData()
                    .getAmount())));
            db.header.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            db.header.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Must be set before setData; both buildLineData and onShowTooltip call get with series
     * indexes starting at 0.
     */
    public void setColorFactory(
            ColorFactory colorFactory) {
        this.colorFactory = colorFactory;
    }
}
