/** Stand-in for MPAndroidChart (not served by any registry): draws one series as plain vertical bars; a touch on a bar selects it and shows the marker there. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private MarkerView marker;
    private Entry highlighted;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(63, 81, 181));
    }

    public void setData(BarData data) {
        this.data = data;
        this.highlighted = null;
    }

    public BarData getData() {
        return data;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    /** Selects the entry at x, hands it to the marker and redraws. */
    public void highlightValue(float x, int dataSetIndex) {
        highlighted = null;
        BarDataSet set = data == null ? null : data.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) {
                highlighted = set.getEntryForIndex(i);
                if (marker != null) {
                    marker.refreshContent(highlighted, new Highlight(x, highlighted.getY(), dataSetIndex));
                }
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = data == null ? 0 : data.getDataSet().getEntryCount();
        // Each finger lift selects the bar under it, clamped to the first or last bar; unlike
        // MPAndroidChart, no drag or zoom is handled.
        if (event.getAction() == MotionEvent.ACTION_UP && count > 0) {
            int index = Math.min(count - 1, Math.max(0, indexAt(event.getX(), event.getY(), count)));
            highlightValue(data.getDataSet().getEntryForIndex(index).getX(), 0);
        }
        return true;
    }

    /** The index of the bar under a touch. */
    protected int indexAt(float x, float y, int count) {
        return (int) (x / getWidth() * count);
    }

    /** Where bar i of count bars stands, scaled to the largest value. */
    protected RectF barRect(int i, int count, float max) {
        float slot = (float) getWidth() / count;
        float top = getHeight() * (1 - data.getDataSet().getEntryForIndex(i).getY() / max);
        return new RectF(i * slot + slot * 0.15f, top, (i + 1) * slot - slot * 0.15f, getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = data == null ? 0 : data.getDataSet().getEntryCount();
        float max = 0;
        for (int i = 0; i < count; i++) {
            max = Math.max(max, data.getDataSet().getEntryForIndex(i).getY());
        }
        // With no positive value nothing is drawn; the bars get no axes, labels or legend, all of
        // which MPAndroidChart draws.
        if (max <= 0) {
            return;
        }
        RectF markerBar = null;
        for (int i = 0; i < count; i++) {
            RectF bar = barRect(i, count, max);
            canvas.drawRect(bar, barPaint);
            if (data.getDataSet().getEntryForIndex(i) == highlighted) {
                markerBar = bar;
            }
        }
        if (marker != null && markerBar != null) {
            marker.draw(canvas, markerBar.centerX(), markerBar.top);
        }
    }
}
