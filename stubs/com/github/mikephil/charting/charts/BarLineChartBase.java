// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Chart with an x axis and a left and right y axis. The plotted x range runs from the axis minimum
 * (or the smallest x) over at most visibleXRangeMaximum units, narrowed further by zoomIn.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerDrag = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private int maxVisibleValueCount = 100;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float scaleX = 1f;
    private float minScaleX = 1f;
    private float minScaleY = 1f;
    protected final RectF content = new RectF();
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    /**
     * These are stored only, because this stub handles no drag or pinch gestures. In
     * MPAndroidChart these flags steer pinch zooming and highlighting while dragging.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDrag; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public int getMaxVisibleCount() { return maxVisibleValueCount; }
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    /** Smallest zoom: the x scale never goes below scaleX (1 shows the whole range). */
    public void setScaleMinima(float scaleX, float scaleY) {
        minScaleX = Math.max(1f, scaleX);
        minScaleY = Math.max(1f, scaleY);
        this.scaleX = Math.max(this.scaleX, minScaleX);
        invalidate();
    }

    public float getScaleX() { return scaleX; }

    /**
     * Only the x scale grows here, and xMin stays at the left edge. MPAndroidChart's zoomIn scales
     * both axes by 1.4 about the content centre. minScaleY likewise has no effect in this stub.
     */
    public void zoomIn() {
        if (scaleXEnabled) {
            scaleX *= 1.4f;
            invalidate();
        }
    }

    public void zoomOut() {
        if (scaleXEnabled) {
            scaleX = Math.max(minScaleX, scaleX / 1.4f);
            invalidate();
        }
    }

    /** Room added left and right of the data (half a bar for bar charts). */
    protected float xPadding() {
        return 0f;
    }

    private void computeRanges() {
        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                dataXMin = Math.min(dataXMin, e.getX());
                dataXMax = Math.max(dataXMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
        XAxis x = getXAxis();
        xMin = x.isAxisMinCustom() ? x.getAxisMinimum() : dataXMin - xPadding();
        xMax = x.isAxisMaxCustom() ? x.getAxisMaximum() : dataXMax + xPadding();
        // The visible window always starts at xMin, because nothing here pans. In MPAndroidChart
        // the user can drag this window along the data.
        float visible = Math.min(xMax - xMin, visibleXRangeMaximum) / scaleX;
        if (visible > 0f) {
            xMax = xMin + visible;
        } else {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        // Both sides share the left axis's range and settings, and the right axis draws only its
        // line. MPAndroidChart gives the right axis its own range, labels and grid lines.
        YAxis y = axisLeft;
        float range = dataYMax - dataYMin;
        yMin = y.isAxisMinCustom() ? y.getAxisMinimum() : dataYMin - range * y.getSpaceMin() / 100f;
        yMax = y.isAxisMaxCustom() ? y.getAxisMaximum() : dataYMax + Math.abs(range) * y.getSpaceTop() / 100f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
    }

    protected float toPx(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float toPy(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        XAxis x = getXAxis();
        float labelWidth = 0f;
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        int yCount = Math.max(2, axisLeft.getLabelCount());
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            for (int i = 0; i < yCount; i++) {
                // Labels sit at equal fractions of the y range, not at the rounded steps
                // MPAndroidChart picks, so they need not be round numbers.
                float v = yMin + (yMax - yMin) * i / (yCount - 1);
                labelWidth = Math.max(labelWidth, textPaint.measureText(axisLeft.getFormattedLabel(v)));
            }
            labelWidth += dp(axisLeft.getXOffset());
        }
        float xLabelHeight = x.isEnabled() && x.isDrawLabelsEnabled()
                ? dp(x.getTextSize()) * (x.getLabelRotationAngle() != 0f ? 2.5f : 1.5f) + dp(x.getYOffset()) : 0f;
        content.set(dp(getExtraLeftOffset()) + labelWidth + dp(5f),
                dp(getExtraTopOffset()) + dp(5f),
                getWidth() - dp(getExtraRightOffset()) - dp(5f),
                getHeight() - dp(getExtraBottomOffset()) - xLabelHeight - legendHeight() - dp(5f));
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        // Y axis: grid lines and labels.
        for (int i = 0; i < yCount; i++) {
            float v = yMin + (yMax - yMin) * i / (yCount - 1);
            float py = toPy(v);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                textPaint.setColor(axisLeft.getTextColor());
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getFormattedLabel(v), content.left - dp(axisLeft.getXOffset()),
                        py + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (drawBorders) {
            // Borders take the left axis line colour here. MPAndroidChart draws them with its own
            // border paint, which is black by default.
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas, x);
        canvas.save();
        canvas.clipRect(content.left - dp(8f), content.top - dp(8f), content.right + dp(8f), content.bottom);
        drawData(canvas);
        canvas.restore();
    }

    private void drawXAxis(Canvas canvas, XAxis x) {
        if (!x.isEnabled()) {
            return;
        }
        if (x.isDrawAxisLineEnabled()) {
            paint.setColor(x.getAxisLineColor());
            float py = x.getPosition() == XAxis.XAxisPosition.TOP ? content.top : content.bottom;
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
        int count = Math.max(2, x.getLabelCount());
        float step = (xMax - xMin) / (count - 1);
        if (!x.isForceLabelsEnabled() && x.isGranularityEnabled() && step < x.getGranularity()) {
            step = x.getGranularity();
        }
        if (step <= 0f) {
            step = 1f;
        }
        float first = x.isForceLabelsEnabled() ? xMin : (float) Math.ceil(xMin / step) * step;
        float shift = x.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        textPaint.setTextSize(dp(x.getTextSize()));
        textPaint.setColor(x.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (float v = first; v <= xMax + step * 0.001f; v += step) {
            float px = toPx(v + shift);
            if (x.isDrawGridLinesEnabled()) {
                paint.setColor(x.getGridColor());
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            if (x.isDrawLabelsEnabled() && px <= content.right + 1f) {
                float py = content.bottom + dp(x.getYOffset()) + textPaint.getTextSize();
                canvas.save();
                canvas.rotate(-x.getLabelRotationAngle(), px, py);
                canvas.drawText(x.getFormattedLabel(v), px, py, textPaint);
                canvas.restore();
            }
        }
        for (LimitLine line : x.getLimitLines()) {
            float px = toPx(line.getLimit());
            if (px < content.left || px > content.right) {
                continue;
            }
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            canvas.drawLine(px, content.top, px, content.bottom, paint);
            paint.setStrokeWidth(dp(1f));
            if (line.getLabel() != null) {
                textPaint.setColor(line.getTextColor());
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(line.getLabel(), px + dp(4f), content.top + textPaint.getTextSize(), textPaint);
            }
        }
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas canvas);

    /** Whether value labels are drawn: only while the data has fewer entries than the cap. */
    protected boolean valuesVisible() {
        // MPAndroidChart compares the entry count against this cap times the current x scale, so
        // zooming in brings values back. Here zoom has no effect on it.
        return mData.getEntryCount() < maxVisibleValueCount;
    }

    /** The entry drawn closest to the touch (nearest x first, then nearest y). */
    @Override
    protected Highlight getHighlightByTouchPoint(float tx, float ty) {
        if (content.width() <= 0f) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = toPx(e.getX());
                float py = toPy(e.getY());
                float dx = Math.abs(px - tx);
                float dy = Math.abs(py - ty);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i, px, py);
                }
            }
        }
        // Touches farther than 40 dp from the nearest entry's x select nothing here, while
        // MPAndroidChart's default highlight distance is 500 dp.
        return best != null && bestDx <= dp(40f) ? best : null;
    }
}
