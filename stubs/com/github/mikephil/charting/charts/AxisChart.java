// Stand-in for MPAndroidChart (com.github.mikephil.charting): no reachable registry serves that
// library, so this small replacement, written from the app's calls, holds only what the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Axis;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * What BarChart and LineChart share: the axes, legend and description, the mapping of data
 * values into the plot area, and selecting an entry by touch.
 */
public abstract class AxisChart<D> extends View {

    private static final int GRID_COLOR = Color.GRAY;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    /** Stored only: this stand-in does not zoom. */
    private boolean pinchZoom;

    protected D data;
    protected boolean touchEnabled = true;
    protected boolean drawGridBackground;
    protected OnChartValueSelectedListener listener;
    /** The entry the last touch selected, or null. */
    protected Entry selected;
    protected Highlight highlight;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    /** The area inside the axes and the data range it shows, both set by each draw. */
    protected final RectF plot = new RectF();
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;

    public AxisChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
        selected = null;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** The data sets to draw; only called while data is set. */
    protected abstract List<? extends DataSet<?>> dataSets();

    /** Half the room an entry takes on the x axis, in x units. */
    protected abstract float halfWidth();

    /** How far from an entry's x, in pixels, a touch still selects it. */
    protected abstract float touchSlop();

    /** Draws the entries (and the selection) once plot and the range are set. */
    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    protected float py(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || !findRange()) {
            return;
        }
        float text = 10 * density;
        float gap = 4 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(text);
        float[] xTicks = xTicks();
        float[] leftTicks = yTicks(axisLeft);
        float[] rightTicks = yTicks(axisRight);
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float xLabels = text + (float) Math.abs(Math.sin(angle)) * widest(xAxis, xTicks);
        boolean footer = legend.isEnabled()
                || (description.isEnabled() && !TextUtils.isEmpty(description.getText()));
        plot.set(getPaddingLeft() + widest(axisLeft, leftTicks) + 2 * gap,
                getPaddingTop() + text,
                getWidth() - getPaddingRight() - widest(axisRight, rightTicks) - 2 * gap,
                getHeight() - getPaddingBottom() - xLabels - 2 * gap - (footer ? text + 2 * gap : 0));
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(plot, paint);
        }
        drawYAxis(canvas, axisLeft, leftTicks, plot.left, plot.left - gap, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, rightTicks, plot.right, plot.right + gap, Paint.Align.LEFT);
        drawXAxis(canvas, xTicks, plot.bottom + gap + text, (float) Math.toDegrees(angle));
        drawData(canvas);
        if (footer) {
            drawFooter(canvas, getHeight() - getPaddingBottom() - gap);
        }
    }

    /** Sets xMin..yMax from the entries and the axes; false when there is nothing to draw. */
    private boolean findRange() {
        boolean found = false;
        for (DataSet<?> set : dataSets()) {
            for (Entry e : set.getEntries()) {
                if (!found) {
                    xMin = xMax = e.getX();
                    yMin = yMax = e.getY();
                    found = true;
                }
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (!found) {
            return false;
        }
        xMin -= halfWidth();
        xMax += halfWidth();
        if (!Float.isNaN(xAxis.getAxisMinimum())) {
            xMin = xAxis.getAxisMinimum();
        }
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        // Only the top gets extra room here, and the whole y range follows the left axis alone.
        // The library also leaves room below the lowest value when no minimum is set, and it works
        // out the right axis's range on its own.
        yMax += (yMax - yMin) * axisLeft.getSpaceTop() / 100f;
        return true;
    }

    private float[] yTicks(YAxis axis) {
        int n = Math.max(2, axis.getLabelCount());
        float[] ticks = new float[n];
        for (int i = 0; i < n; i++) {
            ticks[i] = yMin + i * (yMax - yMin) / (n - 1);
        }
        return ticks;
    }

    /** Label values: evenly spread when forced, else whole steps of the granularity. */
    private float[] xTicks() {
        int n = Math.max(2, xAxis.getLabelCount());
        float range = xMax - xMin;
        if (xAxis.isForceLabelCount()) {
            float[] ticks = new float[n];
            for (int i = 0; i < n; i++) {
                ticks[i] = xMin + i * range / (n - 1);
            }
            return ticks;
        }
        float step = range / n;
        float g = xAxis.getGranularity();
        if (g > 0) {
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        float start = (float) Math.ceil(xMin / step) * step;
        int count = (int) Math.floor((xMax - start) / step + 1e-4) + 1;
        float[] ticks = new float[Math.max(0, count)];
        for (int i = 0; i < ticks.length; i++) {
            ticks[i] = start + i * step;
        }
        return ticks;
    }

    private float widest(Axis axis, float[] ticks) {
        float width = 0;
        for (float v : ticks) {
            width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return width;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] ticks, float lineX, float textX,
                           Paint.Align align) {
        paint.setColor(GRID_COLOR);
        canvas.drawLine(lineX, plot.top, lineX, plot.bottom, paint);
        paint.setTextAlign(align);
        for (float v : ticks) {
            float y = py(v);
            if (axis.isDrawGridLines()) {
                paint.setColor(GRID_COLOR);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), textX,
                    y + paint.getTextSize() / 3, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float[] ticks, float baseline, float degrees) {
        paint.setColor(GRID_COLOR);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        paint.setTextAlign(degrees == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
        for (float v : ticks) {
            float x = px(v);
            if (xAxis.isDrawGridLines()) {
                paint.setColor(GRID_COLOR);
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            canvas.save();
            canvas.rotate(degrees, x, baseline);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), x, baseline, paint);
            canvas.restore();
        }
    }

    /** The legend at the bottom left, the description at the bottom right. */
    private void drawFooter(Canvas canvas, float baseline) {
        float size = paint.getTextSize();
        if (legend.isEnabled()) {
            float x = getPaddingLeft();
            paint.setTextAlign(Paint.Align.LEFT);
            for (DataSet<?> set : dataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseline - size, x + size, baseline, paint);
                x += size * 1.5f;
                String label = set.getLabel() == null ? "" : set.getLabel();
                paint.setColor(legend.getTextColor());
                canvas.drawText(label, x, baseline, paint);
                x += paint.measureText(label) + size;
            }
        }
        if (description.isEnabled() && !TextUtils.isEmpty(description.getText())) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(), baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            select(entryAt(event.getX(), event.getY()));
        }
        return true;
    }

    /** The entry whose x is nearest the touch, within touchSlop; null if none. */
    private Entry entryAt(float x, float y) {
        if (!plot.contains(x, y)) {
            return null;
        }
        Entry best = null;
        float bestDistance = touchSlop();
        for (DataSet<?> set : dataSets()) {
            for (Entry e : set.getEntries()) {
                float distance = Math.abs(px(e.getX()) - x);
                if (distance <= bestDistance) {
                    best = e;
                    bestDistance = distance;
                }
            }
        }
        return best;
    }

    /** Selects e (null clears the selection) and tells the listener. */
    protected void select(Entry e) {
        selected = e;
        highlight = e == null ? null : new Highlight(e.getX(), e.getY());
        invalidate();
        if (listener == null) {
            return;
        }
        if (e == null) {
            listener.onNothingSelected();
        } else {
            listener.onValueSelected(e, highlight);
        }
    }
}
