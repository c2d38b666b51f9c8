// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.highlight;

/** A selected value: its data position, its data set and where it is drawn in pixels. */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private final float xPx;
    private final float yPx;

    public Highlight(float x, float y, int dataSetIndex, float xPx, float yPx) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
        this.xPx = xPx;
        this.yPx = yPx;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getDataSetIndex() { return dataSetIndex; }
    public float getXPx() { return xPx; }
    public float getYPx() { return yPx; }
}
