// Stand-in for MPAndroidChart (com.github.mikephil.charting): no reachable registry serves that
// library, so this small replacement, written from the app's calls, holds only what the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class BarChart extends AxisChart<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    /** Values are written on the bars only while there are at most this many entries. */
    private int maxVisibleValueCount = 100;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the entry at the first highlight's x; null or empty clears the selection. */
    public void highlightValues(Highlight[] highlights) {
        selected = null;
        highlight = null;
        if (highlights != null && highlights.length > 0 && data != null) {
            for (BarDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    if (selected == null && e.getX() == highlights[0].getX()) {
                        selected = e;
                        highlight = highlights[0];
                    }
                }
            }
        }
        invalidate();
    }

    /** The range is worked out again on each draw, so a redraw is all that is needed. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Only redraws: this stand-in does not animate. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Only redraws: this stand-in does not animate. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected List<? extends DataSet<?>> dataSets() {
        return data.getDataSets();
    }

    @Override
    protected float halfWidth() {
        return data.getBarWidth() / 2f;
    }

    @Override
    protected float touchSlop() {
        return halfWidth() * plot.width() / (xMax - xMin);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = halfWidth();
        float zero = Math.max(plot.top, Math.min(plot.bottom, py(0)));
        int count = 0;
        for (BarDataSet set : data.getDataSets()) {
            count += set.getEntries().size();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * density);
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                float top = py(e.getY());
                if (drawBarShadow) {
                    paint.setColor(Color.argb(40, 128, 128, 128));
                    canvas.drawRect(left, plot.top, right, plot.bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), paint);
                if (e == selected) {
                    paint.setColor(Color.argb(100, 0, 0, 0));
                    canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), paint);
                }
                // Values are still written when the count equals the limit, whereas the library
                // writes them only while the entry count is below it.
                if (count <= maxVisibleValueCount) {
                    paint.setColor(data.getValueTextColor());
                    float y = drawValueAboveBar ? top - 2 * density
                            : top + paint.getTextSize() + 2 * density;
                    canvas.drawText(data.getValueFormatter().getFormattedValue(e.getY()),
                            (left + right) / 2, y, paint);
                }
            }
        }
    }
}
