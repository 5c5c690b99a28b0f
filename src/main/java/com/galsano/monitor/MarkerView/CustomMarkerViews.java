/*
 * Chart marker that shows the highlighted entry's value and its x-axis label in one TextView, with
 * the format chosen by the type string given at construction. refreshContent finds the label by
 * using the entry's x value as an index into the label list, and getOffset works out the marker's
 * position once and then reuses it.
 */
package com.galsano.monitor.MarkerView;

import android.content.Context;
import android.widget.TextView;

import com.galsano.monitor.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class CustomMarkerViews extends MarkerView {
    private TextView tvContent;
    String TYPE_SCREEN_TIME = "screen_time";
    String TYPE_UNLOCK_COUNT = "unlock_count";
    String TYPE_NOTIFICATION_COUNT = "notification_count";
    String TYPE_APPLAUNCH_COUNT = "applaunch_count";

    List<String> mXLabels;
    String mType;

    public CustomMarkerViews(Context context, int layoutResource, List<String> Xlabels, String type) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        this.mXLabels = Xlabels;
        this.mType = type;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Keeps only the text before the first dot of the float's string form, so a y of 12.5
        // becomes "12".
        String y[] = String.valueOf(e.getY()).split("\\.");

        // The cast truncates x to an int index, so every x the chart can highlight must fall
        // within the label list.
        String label = mXLabels.get((int) e.getX());

        // If the type matches none of the four constants, the text is left as it was from the
        // previous highlight.
        if (mType.equals(TYPE_SCREEN_TIME))
            tvContent.setText(y[0] + "m" + " . " + label);
        else if (mType.equals(TYPE_UNLOCK_COUNT))
            tvContent.setText(y[0] + " . " + label);
        else if (mType.equals(TYPE_NOTIFICATION_COUNT))
            tvContent.setText(y[0] + " . " + label);
        else if (mType.equals(TYPE_APPLAUNCH_COUNT))
            tvContent.setText(y[0] + " . " + label);

        // MarkerView's own refreshContent measures and lays out the marker, so it must run after
        // the new text is set.
        super.refreshContent(e, highlight);
    }

    private MPPointF mOffset;

    @Override
    public MPPointF getOffset() {
        // The offset is computed from the size the marker has on the first call and is reused from
        // then on.
        if (mOffset == null) {
            // center the marker horizontally and place it above the point
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }
}
