// Stand-in for MPAndroidChart (com.github.mikephil.charting): no reachable registry serves that
// library, so this small replacement, written from the app's calls, holds only what the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Collections;
import java.util.List;

public class LineChart extends AxisChart<LineData> {

    private final ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private MarkerView marker;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only redraws: this stand-in does not animate. */
    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public MarkerView getMarker() {
        return marker;
    }

    /** Drawn at the selected point. */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected List<? extends DataSet<?>> dataSets() {
        return data.getDataSet() == null
                ? Collections.emptyList() : Collections.singletonList(data.getDataSet());
    }

    @Override
    protected float halfWidth() {
        return 0f;
    }

    @Override
    protected float touchSlop() {
        // A touch must fall within 24 dp of a point's x to select it, a much shorter reach than
        // the library's default of 500 dp.
        return 24 * density;
    }

    @Override
    protected void drawData(Canvas canvas) {
        LineDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilled()) {
            drawFill(canvas, set, line, entries);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float radius = set.getCircleRadius() * density;
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY());
            if (radius > 0) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHole()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2, paint);
                }
            }
            if (set.isDrawValues()) {
                paint.setColor(set.getColor());
                canvas.drawText(valueFormatter.getFormattedValue(e.getY()), x,
                        y - radius - 2 * density, paint);
            }
        }
        if (selected != null) {
            float x = px(selected.getX());
            float y = py(selected.getY());
            paint.setColor(set.getColor());
            // Only a vertical line in the data set's colour marks the selection. By default the
            // library also draws a horizontal line, in a separate highlight colour.
            canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            if (marker != null) {
                marker.refreshContent(selected, highlight);
                marker.draw(canvas, x, y);
            }
        }
    }

    /** Fills the area under the line with the fill drawable, or else a see-through fillColor. */
    private void drawFill(Canvas canvas, LineDataSet set, Path line, List<Entry> entries) {
        if (entries.isEmpty()) {
            return;
        }
        Path area = new Path(line);
        area.lineTo(px(entries.get(entries.size() - 1).getX()), plot.bottom);
        area.lineTo(px(entries.get(0).getX()), plot.bottom);
        area.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            canvas.save();
            canvas.clipPath(area);
            drawable.setBounds((int) plot.left, (int) plot.top, (int) plot.right, (int) plot.bottom);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(area, paint);
        }
    }
}
