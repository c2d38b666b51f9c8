// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base chart view: holds the data, the legend, the description and the x axis, draws the no-data
 * text or the subclass's drawing, and turns taps into highlights. Extra offsets and text sizes are
 * in dp.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private String noDataText = "No chart data available.";
    private boolean highlightPerTap = true;
    private OnChartValueSelectedListener listener;
    /**
     * This is kept for getHighlighted only: no chart here draws a highlight, whereas
     * MPAndroidChart marks the selected value on the chart.
     */
    protected Highlight[] highlighted;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    /** Drops the data, so the no-data text is drawn. */
    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public String getNoDataText() { return noDataText; }
    public void setNoDataText(String text) { noDataText = text; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }
    /**
     * The coefficient is stored as given and unused, since nothing here flings. MPAndroidChart
     * clamps it below 1 and uses it to slow a fling.
     */
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    public float getExtraLeftOffset() { return extraLeft; }
    public void setExtraLeftOffset(float offset) { extraLeft = offset; }
    public float getExtraTopOffset() { return extraTop; }
    public void setExtraTopOffset(float offset) { extraTop = offset; }
    public float getExtraRightOffset() { return extraRight; }
    public void setExtraRightOffset(float offset) { extraRight = offset; }
    public float getExtraBottomOffset() { return extraBottom; }
    public void setExtraBottomOffset(float offset) { extraBottom = offset; }

    /** No animation in this stand-in: the chart is drawn at once. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public Highlight[] getHighlighted() { return highlighted; }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Highlights h (null clears) and, when asked, tells the listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null ? null : getEntryForHighlight(h);
        if (e == null) {
            highlighted = null;
        } else {
            highlighted = new Highlight[]{h};
        }
        if (callListener && listener != null) {
            if (e == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    /** The entry of data set h.getDataSetIndex() at the highlight's x and y, or null. */
    public Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // This needs an exact match on both x and y, so a highlight built from rounded values
            // finds nothing. MPAndroidChart instead returns the set's entry closest to the
            // highlight's x.
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    /** The value under a touch point, or null; subclasses that support selection answer it. */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || isEmpty() || mData == null || !mData.isHighlightEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            Highlight current = highlighted == null ? null : highlighted[0];
            // Tapping the highlighted value again clears the selection.
            if (h != null && current != null && h.getX() == current.getX()
                    && h.getDataSetIndex() == current.getDataSetIndex()) {
                h = null;
            }
            highlightValue(h, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected float dp(float value) {
        return value * density;
    }

    /** Labels and colours the legend shows: one per data set by default. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        // Each labelled data set gets one box, in its first colour. MPAndroidChart's legend gives
        // a set with several colours one box per colour.
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    /** Height the legend takes at the bottom, 0 when it is off or has nothing to show. */
    protected float legendHeight() {
        if (!legend.isEnabled() || isEmpty()) {
            return 0f;
        }
        List<String> labels = new ArrayList<>();
        collectLegend(labels, new ArrayList<Integer>());
        return labels.isEmpty() ? 0f : dp(legend.getTextSize()) * 2f;
    }

    private void drawLegend(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty() || !legend.isEnabled()) {
            return;
        }
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = dp(legend.getTextSize()) * 0.8f;
        float gap = dp(6f);
        float total = 0f;
        for (String l : labels) total += box + gap + textPaint.measureText(l) + 2 * gap;
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER: x = Math.max(0f, (getWidth() - total) / 2f); break;
            case RIGHT: x = Math.max(0f, getWidth() - total); break;
            default: x = dp(extraLeft);
        }
        float baseline = getHeight() - dp(extraBottom) - dp(legend.getTextSize()) * 0.5f;
        for (int i = 0; i < labels.size(); i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            canvas.drawRect(x, baseline - box, x + box, baseline, paint);
            x += box + gap;
            canvas.drawText(labels.get(i), x, baseline, textPaint);
            x += textPaint.measureText(labels.get(i)) + 2 * gap;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setTextSize(dp(12f));
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(description.getXOffset()),
                    getHeight() - dp(description.getYOffset()), textPaint);
        }
    }

    /** Draws the data; called only when there is data. */
    protected abstract void drawChart(Canvas canvas);
}
