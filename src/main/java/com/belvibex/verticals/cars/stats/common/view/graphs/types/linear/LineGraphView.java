/*
 * Draws a single series: each map value becomes an entry at its iteration index, and all entries
 * form one styled data set. The tooltip is a marker layout whose amount text shows the selected y
 * value, formatted with the base class's comma-decimal formatter.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types.linear;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.stats.common.entities.Graph;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LineGraphView extends AbsLineGraphView<Graph.SingleValueGraphData> {

    /**
     * Set when buildTooltipView inflates the marker and read in onShowTooltip; the base class
     * builds that view only once.
     */
    private TextView amountTv;

    public LineGraphView(@NonNull Context context) {
        super(context);
    }

    public LineGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The x index counts entries in iteration order, the same order the base class uses to turn
     * keys into axis labels.
     */
    private List<Entry> buildEntries(Map<String, Integer> labels) {
        List<Entry> chartData = new ArrayList<>();
        if (labels.isEmpty()) {
            return chartData;
        }
        int i = 0;
        for (Map.Entry<String, Integer> entry : labels.entrySet()) {
            // The Integer value is unboxed to the float y, so a null value throws here.
            chartData.add(new Entry(i, entry.getValue()));
            i++;
        }
        return chartData;
    }

    @Override
    public LineData buildLineData(Graph<Graph.SingleValueGraphData> graph) {
        List<Entry> entries = buildEntries(graph.getGraphData().getData());
        return new LineData(buildLineDataSet(entries));
    }

    /**
     * The empty label keeps the set unnamed, and values are not drawn as text. Only a vertical
     * highlight line marks the selected point.
     */
    public LineDataSet buildLineDataSet(List<Entry> values) {
        LineDataSet dataSet = new LineDataSet(values, "");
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

    @Override
    public View buildTooltipView(Entry e, float px, float py) {
        // Inflated without a parent, so wrap_content params are set explicitly before the base
        // class adds the view.
        View view = View.inflate(getContext(), R.layout.graph_marker_view, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        amountTv = view.findViewById(R.id.amount);
        return view;
    }

    @Override
    public void onShowTooltip(View tooltipView, Entry value) {
        // The float y is formatted with the comma decimal separator set up in the base class's
        // init.
        amountTv.setText(getFormatter().format(value.getY()));
    }
}
