// Stand-in for MPAndroidChart (com.github.mikephil.charting): no reachable registry serves that
// library, so this small replacement, written from the app's calls, holds only what the app uses.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Settings shared by the x axis and the y axes. */
public abstract class Axis {

    private int textColor = Color.BLACK;
    private int labelCount = 6;
    private boolean forceLabelCount;
    private float axisMinimum = Float.NaN;
    private boolean drawGridLines = true;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelCount() {
        return forceLabelCount;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels spread evenly; otherwise at most about count labels. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabelCount = force;
    }

    /** NaN until set: the axis then starts at the data's lowest value. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
