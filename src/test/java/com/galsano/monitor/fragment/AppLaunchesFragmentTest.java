/*
 * Checks the app-launches tab of the home screen. Stored launch rows should give a total of all
 * launches and one row per app, most launches first, with the empty-list view hidden.
 */
package com.galsano.monitor.fragment;

import static com.galsano.monitor.fragment.HomeTabs.at;
import static com.galsano.monitor.fragment.HomeTabs.rows;
import static com.galsano.monitor.fragment.HomeTabs.text;
import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.galsano.monitor.R;
import com.galsano.monitor.tables.AppLaunchUsageDataRoom;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchesFragmentTest {
    @Rule
    public final HomeTabs home = new HomeTabs();

    /** One row per launch, as the import stores them. */
    private static void add(List<AppLaunchUsageDataRoom> rows, String packageName, String name, int count) {
        // Adds count rows for one app, each with usage 1 and its own start time from at(0, 8, i).
        for (int i = 0; i < count; i++) {
            AppLaunchUsageDataRoom row = new AppLaunchUsageDataRoom();
            row.setmPackageName(packageName);
            row.setmAppName(name);
            row.setmStartTime(at(0, 8, i));
            row.setmUsageTime(1);
            rows.add(row);
        }
    }

    @Test
    public void showsLaunchesPerApp() {
        HomeTabs.install("com.example.alpha", "Alpha", ApplicationInfo.CATEGORY_UNDEFINED);
        HomeTabs.install("com.example.beta", "Beta", ApplicationInfo.CATEGORY_UNDEFINED);
        List<AppLaunchUsageDataRoom> rows = new ArrayList<>();
        add(rows, "com.example.alpha", "Alpha", 2);
        add(rows, "com.example.beta", "Beta", 5);
        home.dao.addAllAppLaunchCount(rows);

        View root = HomeTabs.open(R.id.app_launches).findViewById(R.id.fragment_container);
        // 2 launches for Alpha plus 5 for Beta.
        assertEquals("7", text(root, R.id.total_usage_data_tv_st));
        // Beta comes first with 5 launches; each row reads as the app name followed by its count.
        assertEquals(Arrays.asList("Beta 5", "Alpha 2"), rows(root, R.id.screentimerecyclerview_st));
        assertEquals(View.GONE, root.findViewById(R.id.no_list).getVisibility());
    }
}
