// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private boolean drawCircleHole = true;
    private boolean drawVerticalHighlight = true;
    private boolean drawHorizontalHighlight = true;
    private boolean drawCircles = true;
    private int circleHoleColor = Color.WHITE;
    private int highLightColor = Color.rgb(255, 187, 115);

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override public float getLineWidth() { return lineWidth; }
    /**
     * Kept as given, unlike MPAndroidChart, which clamps it to 0–10 and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    @Override public float getCircleRadius() { return circleRadius; }
    /**
     * Kept as given, unlike MPAndroidChart, which converts it from dp to pixels and ignores radii
     * below 1.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }
    @Override public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }
    @Override public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public boolean isVerticalHighlightIndicatorEnabled() { return drawVerticalHighlight; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { drawVerticalHighlight = enabled; }
    public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontalHighlight; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlight = enabled; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setCircleHoleColor(int color) { circleHoleColor = color; }
    public void setHighLightColor(int color) { highLightColor = color; }
}
