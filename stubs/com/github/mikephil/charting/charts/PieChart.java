// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/** Draws each entry as a slice whose angle is its share of the total. */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    /**
     * The flag is only stored: this stub never draws centre text, while the library draws the
     * chart's centre text when this is on.
     */
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    /** The legend lists the slices. */
    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        if (total <= 0f) {
            return;
        }
        float left = dp(getExtraLeftOffset());
        float top = dp(getExtraTopOffset());
        float width = getWidth() - left - dp(getExtraRightOffset());
        float height = getHeight() - top - dp(getExtraBottomOffset()) - legendHeight();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(dp(mData.getValueTextSize()));
        textPaint.setColor(mData.getValueTextColor());
        textPaint.setTypeface(mData.getValueTypeface());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            paint.setColor(set.getColor(i));
            // Slice space is used as an angle in degrees, taken from the sweep and split across
            // both edges, so 2 on a 90-degree slice draws 88 degrees starting 1 degree in; the
            // library treats it as a width in dp.
            float space = sweep > set.getSliceSpace() ? set.getSliceSpace() : 0f;
            canvas.drawArc(circle, angle + space / 2f, sweep - space, true, paint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float tx = cx + (float) Math.cos(mid) * radius * 0.6f;
            float ty = cy + (float) Math.sin(mid) * radius * 0.6f;
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                canvas.drawText(mData.formatValue(value), tx, ty, textPaint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), tx, ty + textPaint.getTextSize(), textPaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
    }
}
