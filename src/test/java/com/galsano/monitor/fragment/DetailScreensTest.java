/*
 * Robolectric tests that open the home screen's screen-time tab from stored usage rows, tap list
 * rows and check the screens they start. Tapping an app opens ScreenTimeLine, which lists that
 * app's sessions newest first; tapping a category opens CategoryActivity. Both the tab and the
 * category screen show the three most used apps until the show-all row is tapped. The HomeTabs
 * rule supplies the DAO each test writes through.
 */
package com.galsano.monitor.fragment;

import static com.galsano.monitor.fragment.HomeTabs.at;
import static com.galsano.monitor.fragment.HomeTabs.rows;
import static com.galsano.monitor.fragment.HomeTabs.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsano.monitor.R;
import com.galsano.monitor.ui.CategoryActivity;
import com.galsano.monitor.ui.NewHome;
import com.galsano.monitor.ui.ScreenTimeLine;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screens a row of the screen-time tab opens: the app's timeline and the category's apps. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * Milliseconds in a minute; usage values are stored in milliseconds.
     */
    private static final long MINUTE = 60000;
    private static final int SOCIAL = ApplicationInfo.CATEGORY_SOCIAL;
    @Rule
    public final HomeTabs home = new HomeTabs();

    private void store(String name, int category, long start, long usage) {
        // The package name is built from the display name, so calling store again with the same
        // name adds another row for the same app.
        String packageName = "com.example." + name.toLowerCase();
        HomeTabs.install(packageName, name, category);
        home.dao.addEventList(Arrays.asList(HomeTabs.row(packageName, name, category, start, usage)));
    }

    /** Taps the first row of a list on the home screen and opens the activity it starts. */
    private static Activity tapFirstRow(NewHome home, int list, Class<? extends Activity> expected) {
        RecyclerView recyclerView = home.findViewById(list);
        // Position 0 is the top entry of the list, and the click must start exactly the expected
        // activity, compared by class name.
        recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the captured intent so the extras the home screen put on it reach the new
        // activity.
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        HomeTabs.idle();
        return activity;
    }

    @Test
    public void appRowOpensItsTimeline() {
        // Alpha's today total is about 65 minutes against Beta's 5, so Alpha is the first row
        // tapped.
        store("Alpha", SOCIAL, at(0, 10, 0), 30 * MINUTE);
        store("Alpha", SOCIAL, at(0, 11, 0), 35 * MINUTE + 5000);
        store("Alpha", SOCIAL, at(0, 12, 0), 500); // under a second: not a session
        store("Alpha", SOCIAL, at(-1, 9, 0), 20 * MINUTE); // another day than the tab's
        store("Beta", SOCIAL, at(0, 9, 0), 5 * MINUTE);

        Activity timeline = tapFirstRow(HomeTabs.open(R.id.screen_time), R.id.screentimerecyclerview_st, ScreenTimeLine.class);
        assertEquals("Alpha", ((MaterialToolbar) timeline.findViewById(R.id.topToolBar)).getTitle().toString());
        RecyclerView list = timeline.findViewById(R.id.timeline_recyclerview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(item.findViewById(R.id.datetv_tl).getVisibility() + "|" + text(item, R.id.usagetv_tl) + "|" + text(item, R.id.timetv_tl));
        }
        // Newest session first. 35 * MINUTE + 5000 ms reads "35 mins 5 sec" and ends at 11:35:05.
        // The date view is visible on the first row and GONE on the second, which falls on the
        // same day.
        assertEquals(Arrays.asList(View.VISIBLE + "|35 mins 5 sec |11:00:00 AM - 11:35:05 AM",
                View.GONE + "|30 mins |10:00:00 AM - 10:30:00 AM"), rows);
    }

    @Test
    public void screenTimeTabAndCategoryRowShowThreeAppsThenAll() {
        String[] names = {"Alpha", "Beta", "Gamma", "Delta", "Epsilon"};
        for (int i = 0; i < names.length; i++) {
            // Usage falls from 50 to 46 minutes in name order, so the top three are Alpha, Beta
            // and Gamma.
            store(names[i], SOCIAL, at(0, 9, i), (50 - i) * MINUTE);
        }

        NewHome home = HomeTabs.open(R.id.screen_time);
        assertEquals(Arrays.asList("Alpha 50m", "Beta 49m", "Gamma 48m"), rows(home.getWindow().getDecorView(), R.id.screentimerecyclerview_st));
        // The label counts every app, not only the hidden ones.
        assertEquals("Show all 5 apps", text(home.getWindow().getDecorView(), R.id.show_rest_text));
        home.findViewById(R.id.show_rest_of_the_apps).performClick();
        HomeTabs.idle();
        assertEquals(5, rows(home.getWindow().getDecorView(), R.id.screentimerecyclerview_st).size());

        // Every app is Social, so that single category is the first row of the categories list.
        Activity category = tapFirstRow(home, R.id.categories_st, CategoryActivity.class);
        // The expected title is the platform's category title for CATEGORY_SOCIAL.
        assertEquals(ApplicationInfo.getCategoryTitle(category, SOCIAL).toString(),
                ((MaterialToolbar) category.findViewById(R.id.topToolBar)).getTitle().toString());
        View root = category.getWindow().getDecorView();
        assertEquals(Arrays.asList("Alpha 50m", "Beta 49m", "Gamma 48m"), rows(root, R.id.category_recyclerview_st));
        assertEquals("Show all 5 apps", text(root, R.id.show_rest_text));
        root.findViewById(R.id.show_rest_of_the_apps).performClick();
        HomeTabs.idle();
        assertEquals(Arrays.asList("Alpha 50m", "Beta 49m", "Gamma 48m", "Delta 47m", "Epsilon 46m"), rows(root, R.id.category_recyclerview_st));
        // The show-all row is hidden once every app is listed.
        assertEquals(View.GONE, root.findViewById(R.id.show_rest_of_the_apps).getVisibility());
    }
}
