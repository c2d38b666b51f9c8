// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Draws one bar per entry, centred on its x and barWidth wide, from 0 up to its value. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }

    /** Lays the data sets out side by side; see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected float xPadding() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = toPy(Math.max(yMin, Math.min(0f, yMax)));
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toPx(e.getX() - half);
                float right = toPx(e.getX() + half);
                float top = toPy(e.getY());
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    // The shadow colour is fixed here, while MPAndroidChart takes it from the data
                    // set's bar shadow colour, which is light grey by default.
                    paint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (set.isDrawValuesEnabled() && valuesVisible()) {
                    textPaint.setTextSize(dp(mData.getValueTextSize()));
                    textPaint.setColor(mData.getValueTextColor());
                    textPaint.setTypeface(mData.getValueTypeface());
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    // Negative bars get the same offset as positive ones here. MPAndroidChart
                    // flips the offset for values below zero, so their labels sit past the lower
                    // end of the bar.
                    float y = drawValueAboveBar ? top - dp(3f) : top + textPaint.getTextSize() + dp(2f);
                    canvas.drawText(mData.formatValue(e.getY()), (left + right) / 2f, y, textPaint);
                }
            }
        }
    }
}
