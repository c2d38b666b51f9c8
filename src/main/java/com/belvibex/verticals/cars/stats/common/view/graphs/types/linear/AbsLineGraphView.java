/*
 * Shows a graph's date-keyed values as a line chart inside a card, with a header above it and a
 * tooltip for the selected point. Each constructor runs init, which inflates the card layout,
 * binds its views, adds the header and sets up the chart and both axes. setData fills the header,
 * turns the data map's keys into x-axis labels and a month limit line, and sets the line data
 * built by the subclass. Selecting a point shows one reused tooltip next to it; tapping the
 * tooltip or deselecting removes it. The inherited DATE_FORMAT is shared, so every parse or format
 * first applies the pattern it needs.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs.types.linear;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import butterknife.BindBool;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.databinding.GraphHeaderBinding;
import com.belvibex.verticals.cars.stats.common.entities.Graph;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.AbsGraphView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.views.ViewUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public abstract class AbsLineGraphView<T extends Graph.AbsGraphData> extends AbsGraphView<T> {

    /**
     * Default pattern for parsing the data map's keys; init installs it through
     * setDateOriginPattern.
     */
    private static final String DATE_ORIGIN_PATTERN = "yyyy-MM-dd";

    /**
     * Default output pattern; getXValue also uses it directly whenever showFullLabels is false.
     */
    private static final String DATE_OUTPUT_PATTERN = "dd MMM";
    private static final String PORTRAIT_DATE_OUTPUT_PATTERN = "dd MMM";
    /**
     * Formats the month name shown as the label of the month limit line.
     */
    protected static final String MONTH_PATTERN = "MMMM";
    private static final float AXIS_TEXT_SIZE = 11f;
    @BindView(R.id.lineChart) LineChart lineChart;
    @BindView(R.id.headerContainer) ViewGroup headerContainer;
    @BindView(R.id.chartContainer) View chartContainer;
    @BindBool(R.bool.graphs_show_full_labels) protected boolean showFullLabels;
    @BindColor(R.color.plot_line_color) protected int colorDarkBlue;
    @BindColor(R.color.graph_limit_line_color) protected int graphLimitLineColor;
    @BindColor(R.color.graph_info_icon) protected int graphInfoIcon;
    /**
     * Built once on the first selection and reused; it is added to and removed from this view each
     * time it is shown or hidden.
     */
    private View tooltipView;
    /**
     * Decides whether setData calls addMonthLimitLine.
     */
    private boolean mShowLimitLine = true;
    /**
     * Applied to DATE_FORMAT before each parse, so a setter call changes how later setData calls
     * read the keys.
     */
    private String mDateOriginPattern;
    private String mDateOutputPattern;
    /**
     * Pixel distances, converted from dp in init, that showTooltipView uses to place the tooltip.
     */
    private int marginBottomForTooltip;
    private int offsetY;
    private int offsetX;
    /**
     * init swaps in symbols whose decimal separator is a comma. The cast there needs this
     * default-locale instance to be a DecimalFormat.
     */
    private NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
    /**
     * Assigned by getHeader and read by setHeader. A subclass that overrides getHeader without
     * overriding setHeader leaves it null.
     */
    private GraphHeaderBinding db;

    /**
     * Each constructor calls init after super returns, so any subclass override of init or
     * getHeader runs before that subclass's own field initializers.
     */
    public AbsLineGraphView(@NonNull Context context) {
        super(context);
        init();
    }

    public AbsLineGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsLineGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * getHeader may return null, which adds no header.
     */
    private void addHeader(View inflatedHeader) {
        if (inflatedHeader != null) {
            headerContainer.addView(inflatedHeader);
        }
    }

    /**
     * Clears old limit lines first, so repeated setData calls don't stack them. The keys are
     * walked in order, and the first key whose month differs from the previous parsed key's month
     * gets a line at its index, labelled with its month name. At most one line is added. The first
     * and last indexes are never marked, and keys that fail to parse are skipped without updating
     * prevMonth. For example, five keys with the month changing at the fourth get one line at x =
     * 3.
     */
    private void addMonthLimitLine(String[] keys) {
        lineChart.getXAxis().removeAllLimitLines();
        int prevMonth = 0;
        for (int i = 0; i < keys.length; i++) {
            Date parsedDate = parseDate(keys[i]);
            if (parsedDate != null) {
                int currMonth = parsedDate.getMonth();
                if (currMonth != prevMonth && i != 0 && i < (keys.length - 1)) {
                    DATE_FORMAT.applyPattern(MONTH_PATTERN);
                    lineChart.getXAxis()
                            .addLimitLine(buildLimitLine(i, DATE_FORMAT.format(parsedDate)));
                    break;
                }
                prevMonth = currMonth;
            }
        }
    }

    /**
     * Entry x values must be the key indexes, because the axis formatter maps each x back to
     * keys[x] for its label.
     */
    public abstract LineData buildLineData(Graph<T> graph);

    /**
     * position is the x index of the key where the new month starts.
     */
    private LimitLine buildLimitLine(int position, String label) {
        LimitLine limitLine = new LimitLine(position, label);
        limitLine.setLineColor(graphLimitLineColor);
        limitLine.setLineWidth(2f);
        limitLine.setTextColor(Color.BLACK);
        return limitLine;
    }

    /**
     * Called only on the first selection; showTooltipView keeps the result and reuses it.
     */
    public abstract View buildTooltipView(Entry value, float px, float py);

    /**
     * The clicked view is ignored. Clearing the highlight with callListener true makes the chart
     * call onNothingSelected, which removes the tooltip.
     */
    private void clearHighlight(View tooltipView) {
        lineChart.highlightValue(null, true);
    }

    /**
     * Fades the tooltip in from the alpha 0 that showTooltipView sets before adding it.
     */
    private void fadeInTooltip() {
        ViewCompat.animate(tooltipView).alpha(1f).setDuration(150);
    }

    /**
     * Inflated without a parent; addHeader attaches it to headerContainer.
     */
    public View getHeader() {
        db = GraphHeaderBinding.inflate(LayoutInflater.from(getContext()));
        return db.getRoot();
    }

    public NumberFormat getFormatter() {
        return formatter;
    }

    public LineChart getLineChart() {
        return lineChart;
    }

    /**
     * Parses the key with the origin pattern, then formats it with mDateOutputPattern when
     * showFullLabels is set, or else with DATE_OUTPUT_PATTERN. It returns "" when the key does not
     * parse, so that axis position shows no text.
     */
    public String getXValue(String dateStringOrigin) {
        DATE_FORMAT.applyPattern(mDateOriginPattern);
        try {
            Date date = DATE_FORMAT.parse(dateStringOrigin);
            DATE_FORMAT.applyPattern(showFullLabels ? mDateOutputPattern : DATE_OUTPUT_PATTERN);
            String newDate = DATE_FORMAT.format(date);
            return newDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * ButterKnife.bind must run before getHeader, addHeader and the chart setup, because they all
     * use the bound views. The date patterns are set after chart setup, so setters called on the
     * finished view replace them. The formatter keeps the default locale's grouping but always
     * uses a comma as its decimal separator.
     */
    public void init() {
        View.inflate(getContext(), R.layout.graph_card_layout, this);
        setRadius(ViewUtils.dpToPx(2, getContext()));
        int contentPadding = ViewUtils.dpToPx(8, getContext());
        setContentPadding(contentPadding, contentPadding, contentPadding, contentPadding);
        setUseCompatPadding(true);
        ButterKnife.bind(this);
        addHeader(getHeader());
        marginBottomForTooltip = ViewUtils.dpToPx(30, getContext());
        offsetX = ViewUtils.dpToPx(11, getContext());
        offsetY = ViewUtils.dpToPx(70, getContext());
        initChart(lineChart);
        initYAxis(lineChart.getAxisLeft());
        initXAxis(lineChart.getXAxis());
        setDateOriginPattern(DATE_ORIGIN_PATTERN);
        setDateOutputPattern(DATE_OUTPUT_PATTERN);
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        decimalFormatSymbols.setDecimalSeparator(',');
        ((DecimalFormat) formatter).setDecimalFormatSymbols(decimalFormatSymbols);
    }

    @Override
    public void initChart(Chart chart) {
        super.initChart(chart);
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleMinima(1f, 1f);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {
                removeView(tooltipView);
            }

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                showTooltipView(e, h.getXPx(), h.getYPx());
            }
        });
    }

    @Override
    public void initXAxis(XAxis xAxis) {
        super.initXAxis(xAxis);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(5f);
        xAxis.setTextSize(AXIS_TEXT_SIZE);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(45f);
        xAxis.setAxisMinimum(0f);
    }

    /**
     * Returns null when the key does not parse; addMonthLimitLine skips those keys.
     */
    private Date parseDate(String dateStringOrigin) {
        DATE_FORMAT.applyPattern(mDateOriginPattern);
        try {
            return DATE_FORMAT.parse(dateStringOrigin);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void removeMarkerView() {
        removeView(tooltipView);
    }

    @Override
    public void setData(Graph<T> graph) {
        removeMarkerView();
        T data = graph.getGraphData();
        setHeader(graph);
        if (graph.isEmpty()) {
            lineChart.clear();
            lineChart.invalidate();
            return;
        }
        Map<String, Integer> labels = (Map<String, Integer>) data.getData();
        String[] keys = new String[labels.keySet().size()];
        labels.keySet().toArray(keys);
        setXAxisValues(keys);
        if (mShowLimitLine) {
            addMonthLimitLine(keys);
        }
        LineData lineData = buildLineData(graph);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    public void setDateOriginPattern(String dateOriginPattern) {
        this.mDateOriginPattern = dateOriginPattern;
    }

    public void setDateOutputPattern(String dateOutputPattern) {
        this.mDateOutputPattern = dateOutputPattern;
    }

    /**
     * The amount must be an integer string, since Integer.parseInt throws NumberFormatException on
     * anything else, including an empty string.
     */
    public void setHeader(Graph<T> graph) {
        db.amount.setText(getFormatter().format(Integer.parseInt(graph.getGraphData().getAmount())));
        db.label.setText(graph.getGraphData().getDescription());
    }

    /**
     * The label count is the key count, not forced, so granularity 1 keeps labels on whole positions;
     * up to 25 keys get one label per key, and the library spaces longer data at whole-number
     * steps. Without full labels and with more than 8 labels, only positions
     * divisible by 3 get text. For example, 12 keys label positions 0, 3, 6 and 9. Positions past
     * the last key get an empty label.
     */
    private void setXAxisValues(final String[] labels) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setLabelCount(labels.length, false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int newPosition = (int) value;
                if (!showFullLabels) {
                    if (xAxis.getLabelCount() > 8) { // show every third label
                        if (newPosition % 3 != 0) {
                            return "";
                        }
                    }
                }
                if (labels.length > newPosition) {
                    return getXValue(labels[newPosition]);
                }
                return "";
            }
        });
    }

    /**
     * The tooltip is placed in a one-shot pre-draw listener because its width and height are known
     * only after layout. It goes at py + offsetY when it is at least that tall, and otherwise half
     * its height plus marginBottomForTooltip higher. Horizontally it starts at px + offsetX and is
     * shifted left so its right edge stays 16dp inside this view. For example, a width of 952 px
     * after the 16dp inset, a targetX of 800 and a 300 px tooltip give an excess of 148, so x
     * becomes 652.
     */
    private void showTooltipView(Entry e, final float px, final float py) {
        if (tooltipView == null) {
            tooltipView = buildTooltipView(e, px, py);
            tooltipView.setOnClickListener(this::clearHighlight);
        }
        onShowTooltip(tooltipView, e);
        final int targetY = (int) (py + offsetY);
        tooltipView.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // A dead observer can't remove the listener; returning false skips this
                        // draw pass.
                        if (!tooltipView.getViewTreeObserver()
                                .isAlive()) {
                            return false;
                        }
                        tooltipView.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        int targetX = (int) (px + offsetX);
                        tooltipView.setPivotY(tooltipView.getHeight() / 2);
                        if (tooltipView.getHeight() >= targetY) {
                            tooltipView.setY(targetY);
                        } else {
                            tooltipView.setY(targetY - tooltipView.getHeight() / 2
                                    - marginBottomForTooltip);
                        }
                        int maxAllowedX = getMeasuredWidth() - ViewUtils.dpToPx(16, getContext());
                        tooltipView.setX(targetX);
                        if (tooltipView.getWidth() + targetX > maxAllowedX) {
                            int excess = (tooltipView.getWidth() + targetX) - maxAllowedX;
                            tooltipView.setX(targetX - excess);
                        }
                        invalidate();
                        // Returning false cancels the current draw, and the invalidate above
                        // requests a new one with the new position.
                        return false;
                    }
                });
        // The reused view may still be attached from the last selection, and adding a view that
        // already has a parent throws.
        removeMarkerView();
        tooltipView.setAlpha(0f);
        addView(tooltipView);
        tooltipView.post(this::fadeInTooltip);
    }

    /**
     * Called on every selection with the cached tooltip, before it is positioned, so subclasses
     * refresh its content here.
     */
    public abstract void onShowTooltip(View tooltipView, Entry value);


}
