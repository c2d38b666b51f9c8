// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a line through its entries, with a circle on every entry. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            if (set.getLineWidth() > 0f) {
                Path path = new Path();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (i == 0) {
                        path.moveTo(toPx(e.getX()), toPy(e.getY()));
                    } else {
                        path.lineTo(toPx(e.getX()), toPy(e.getY()));
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getLineWidth()));
                paint.setColor(set.getColor(0));
                canvas.drawPath(path, paint);
            }
            // Circles are drawn for every entry of every set here, while the library draws them
            // only when the set has circles enabled.
            paint.setStyle(Paint.Style.FILL);
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = toPx(e.getX());
                float py = toPy(e.getY());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white and half the circle radius here, whereas the
                    // library takes the set's own hole colour and hole radius.
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, radius / 2f, paint);
                }
                if (set.isDrawValuesEnabled() && valuesVisible()) {
                    textPaint.setTextSize(dp(mData.getValueTextSize()));
                    textPaint.setColor(mData.getValueTextColor());
                    textPaint.setTypeface(mData.getValueTypeface());
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mData.formatValue(e.getY()), px, py - radius - dp(2f), textPaint);
                }
            }
        }
        if (highlighted != null) {
            for (Highlight h : highlighted) {
                ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1f));
                // Colour and width are fixed here; the library takes them from the set's highlight
                // colour and highlight line width.
                paint.setColor(Color.rgb(255, 187, 115));
                boolean vertical = !(set instanceof LineDataSet)
                        || ((LineDataSet) set).isVerticalHighlightIndicatorEnabled();
                boolean horizontal = !(set instanceof LineDataSet)
                        || ((LineDataSet) set).isHorizontalHighlightIndicatorEnabled();
                if (vertical) {
                    canvas.drawLine(toPx(h.getX()), content.top, toPx(h.getX()), content.bottom, paint);
                }
                if (horizontal) {
                    canvas.drawLine(content.left, toPy(h.getY()), content.right, toPy(h.getY()), paint);
                }
            }
        }
    }
}
