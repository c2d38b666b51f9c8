// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with the colours they are drawn in. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected final List<T> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean drawIcons = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override public String getLabel() { return label; }
    @Override public int getEntryCount() { return entries.size(); }
    @Override public T getEntryForIndex(int index) { return entries.get(index); }
    public List<T> getEntries() { return entries; }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(int... newColors) {
        colors.clear();
        for (int c : newColors) {
            colors.add(c);
        }
    }

    public void setColors(List<Integer> newColors) {
        colors.clear();
        colors.addAll(newColors);
    }

    public int getColor() { return getColor(0); }

    /** Colours repeat when there are fewer colours than entries. */
    @Override
    public int getColor(int index) {
        return colors.isEmpty() ? Color.BLACK : colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public boolean isDrawIconsEnabled() { return drawIcons; }

    /**
     * Computed from the entries on each call, so direct list edits show at once; the library
     * caches these bounds until entries change through the set or notifyDataSetChanged is called.
     */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : entries) min = Math.min(min, e.getY());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : entries) max = Math.max(max, e.getY());
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : entries) min = Math.min(min, e.getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : entries) max = Math.max(max, e.getX());
        return max;
    }
}
