/** Stand-in for MPAndroidChart (not served by any registry): the bar chart with its bars drawn across, one row per entry. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int indexAt(float x, float y, int count) {
        return (int) (y / getHeight() * count);
    }

    @Override
    protected RectF barRect(int i, int count, float max) {
        float slot = (float) getHeight() / count;
        float right = getWidth() * getData().getDataSet().getEntryForIndex(i).getY() / max;
        return new RectF(0, i * slot + slot * 0.15f, right, (i + 1) * slot - slot * 0.15f);
    }
}
