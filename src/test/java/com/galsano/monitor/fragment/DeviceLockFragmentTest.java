/*
 * Checks the device-lock tab against seeded rows. The HomeTabs rule supplies an empty database
 * with inline LiveData delivery. The test inserts unlock counts and session lengths through its
 * DAO, then opens NewHome on the device-lock item. It then reads the date label, the unlock total,
 * the 24-bar hourly chart and the session-length chart.
 */
package com.galsano.monitor.fragment;

import static com.galsano.monitor.fragment.HomeTabs.at;
import static com.galsano.monitor.fragment.HomeTabs.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galsano.monitor.R;
import com.galsano.monitor.tables.SessionLengthUnlockCount;
import com.galsano.monitor.tables.UnlockCount;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceLockFragmentTest {
    @Rule
    public final HomeTabs home = new HomeTabs();

    /**
     * Collects the y value of every entry in the chart's data set, in index order, so a whole bar
     * series can be compared as one list.
     */
    private static List<Float> values(BarChart chart) {
        BarDataSet set = chart.getData().getDataSet();
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            values.add(set.getEntryForIndex(i).getY());
        }
        return values;
    }

    @Test
    public void showsUnlocksAndSessionLengths() {
        // Three unlocks fall today (9:05, 9:40, 14:00) and one falls yesterday at 9:00. The
        // expected total is therefore 3, with 2 at hour index 9 and 1 at index 14; yesterday's row
        // must not be counted.
        home.dao.addAllUnlockCount(Arrays.asList(new UnlockCount(0, at(0, 9, 5), 1, 0, 0),
                new UnlockCount(0, at(0, 9, 40), 1, 0, 0), new UnlockCount(0, at(0, 14, 0), 1, 0, 0),
                new UnlockCount(0, at(-1, 9, 0), 1, 0, 0)));
        // Sessions last 30 s, 3 min, 4 min and 2 h. The expected horizontal series [1, 2, 0, 0, 0,
        // 1] places them in six buckets, with the two-hour session alone in the last one.
        home.dao.addAllUnlockCountSessionLength(Arrays.asList(
                new SessionLengthUnlockCount(0, at(0, 9, 5), 1, 30000, 0),
                new SessionLengthUnlockCount(0, at(0, 9, 40), 1, 180000, 0),
                new SessionLengthUnlockCount(0, at(0, 14, 0), 1, 240000, 0),
                new SessionLengthUnlockCount(0, at(0, 15, 0), 1, 7200000, 0)));

        View root = HomeTabs.open(R.id.device_lock).findViewById(R.id.fragment_container);
        assertEquals("Today", text(root, R.id.datetext_dl));
        assertEquals("3", text(root, R.id.total_usage_data_tv_dl));
        List<Float> hours = values(root.findViewById(R.id.bar_chart_dl));
        assertEquals(24, hours.size());
        assertEquals(2f, hours.get(9), 0);
        assertEquals(1f, hours.get(14), 0);
        assertEquals(Arrays.asList(1f, 2f, 0f, 0f, 0f, 1f), values(root.findViewById(R.id.horizontal_bar_chart_dl)));
    }
}
