/*
 * Checks the screen-time tab. Usage rows are seeded for two installed apps on today and yesterday.
 * The test opens the tab, checks the totals, app list, category list and hourly chart marker,
 * steps back a day, then returns and switches to the week tab. A second test opens the tab with no
 * rows and expects the empty placeholders.
 */
package com.galsano.monitor.fragment;

import static com.galsano.monitor.fragment.HomeTabs.at;
import static com.galsano.monitor.fragment.HomeTabs.row;
import static com.galsano.monitor.fragment.HomeTabs.rows;
import static com.galsano.monitor.fragment.HomeTabs.text;
import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.galsano.monitor.R;
import com.galsano.monitor.ui.NewHome;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreenTimeFragmentTest {
    /**
     * Milliseconds in a minute, used to write usage durations in minutes.
     */
    private static final long MINUTE = 60000;
    @Rule
    public final HomeTabs home = new HomeTabs();

    @Test
    public void showsDayPreviousDayAndWeek() {
        int undefined = ApplicationInfo.CATEGORY_UNDEFINED;
        int productivity = ApplicationInfo.CATEGORY_PRODUCTIVITY;
        HomeTabs.install("com.example.alpha", "Alpha", undefined);
        HomeTabs.install("com.example.beta", "Beta", productivity);
        // Today Alpha has 30 + 35 = 65 min and Beta 12 min, so the total is 77 min, "1h 17m".
        // Yesterday Beta has 20 min, so the week holds 97 min, "1h 37m". The filler row has no
        // package and zero usage, and must add no list entry.
        home.dao.addEventList(Arrays.asList(
                row("com.example.beta", "Beta", productivity, at(0, 10, 30), 12 * MINUTE),
                row("com.example.alpha", "Alpha", undefined, at(0, 10, 0), 30 * MINUTE),
                row("com.example.alpha", "Alpha", undefined, at(0, 11, 0), 35 * MINUTE),
                row("com.example.beta", "Beta", productivity, at(-1, 9, 0), 20 * MINUTE),
                row(null, null, 0, at(0, 0, 0), 0))); // as the import fills a day: no app, no category

        NewHome home = HomeTabs.open(R.id.screen_time);
        View root = home.findViewById(R.id.fragment_container);
        assertEquals("Today", text(root, R.id.datetext_st));
        assertEquals("1h 17m", text(root, R.id.total_usage_data_tv_st));
        assertEquals(Arrays.asList("Alpha 1h 05m", "Beta 12m"), rows(root, R.id.screentimerecyclerview_st));
        // The category title comes from the platform at run time, so the expected text follows
        // whatever the framework returns for productivity.
        String productivityTitle = ApplicationInfo.getCategoryTitle(home, productivity).toString();
        // Alpha's undefined category is expected under "Others".
        assertEquals(Arrays.asList("Others 1h 05m", productivityTitle + " 12m"), rows(root, R.id.categories_st));
        BarChart chart = root.findViewById(R.id.bar_chart_st);
        assertEquals(24, chart.getData().getDataSet().getEntryCount());
        // Hour 10 holds Alpha's 30 min from 10:00 and Beta's 12 min from 10:30, giving the 42 min
        // the marker shows. Alpha's 11:00 row falls in hour 11.
        chart.highlightValue(10, 0);
        assertEquals("42m . 10:00", text(chart.getMarker(), R.id.tvContent));

        root.findViewById(R.id.previousdatebtn_st).performClick();
        HomeTabs.idle();
        assertEquals("Yesterday", text(root, R.id.datetext_st));
        assertEquals("20m", text(root, R.id.total_usage_data_tv_st));
        assertEquals(Arrays.asList("Beta 20m"), rows(root, R.id.screentimerecyclerview_st));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.previousdatebtn_st).getVisibility());

        // Next returns to today, and tab index 1 switches to the week. The chart then has 7
        // entries, one per day, and the total covers both days.
        root.findViewById(R.id.nextdatebtn_st).performClick();
        ((TabLayout) root.findViewById(R.id.tab_layout_st)).getTabAt(1).select();
        HomeTabs.idle();
        assertEquals("1h 37m", text(root, R.id.total_usage_data_tv_st));
        assertEquals(7, chart.getData().getDataSet().getEntryCount());
        assertEquals(View.GONE, root.findViewById(R.id.no_list).getVisibility());
    }

    @Test
    public void emptyPeriodShowsNoList() {
        // With no rows seeded, both the app list and the category list show their empty views.
        View root = HomeTabs.open(R.id.screen_time).findViewById(R.id.fragment_container);
        assertEquals("No usage", text(root, R.id.total_usage_data_tv_st));
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_list).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_categories_list).getVisibility());
    }
}
