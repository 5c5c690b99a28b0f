/*
 * Supports the tab tests. Before each test, it resets the database and makes Room's architecture
 * executor run disk and main-thread work inline, then takes the DAO. Static helpers seed installed
 * packages and usage rows, build timestamps, open NewHome on a tab, drain the main looper and read
 * texts from views and lists. Rows must be inserted through dao after before() and before open(),
 * because open() builds the activity that queries them.
 */
package com.galsano.monitor.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

import com.galsano.monitor.R;
import com.galsano.monitor.TestDb;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.room.UsageDao;
import com.galsano.monitor.tables.UsageDataRoom;
import com.galsano.monitor.ui.NewHome;
import com.galsano.monitor.util.AppUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What the tab tests share, as a rule: a fresh database (dao) with Room's LiveData queries run on
 * the calling thread, NewHome opened on one tab, and reading its views.
 */
final class HomeTabs extends ExternalResource {
    /**
     * DAO of the database reset in before(); tests insert their rows through it before opening a
     * screen.
     */
    UsageDao dao;

    @Override
    protected void before() {
        // The reset runs before getRoomDb, so the DAO taken below belongs to the reset database.
        TestDb.reset();
        // Every callback runs its task at once on the calling thread, and isMainThread reports
        // true. Room's LiveData queries and observer posts therefore finish inside the call,
        // instead of on background executors that the test would have to wait for.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        dao = RoomDb.getRoomDb(RuntimeEnvironment.getApplication()).usageDao();
    }

    /** Back to Room's own threads, for the tests that follow. */
    @Override
    protected void after() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Registers the package with Robolectric's PackageManager shadow, with a label and category,
     * so lookups of an app's name or category by package name find it.
     */
    static void install(String packageName, String label, int category) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.applicationInfo.category = category;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }

    /** A screen-time row as the import stores it. */
    static UsageDataRoom row(String packageName, String name, int category, long start, long usage) {
        // Sets only package, name, category, start and usage; all other fields keep their
        // defaults.
        UsageDataRoom row = new UsageDataRoom();
        row.setmPackageName(packageName);
        row.setmAppName(name);
        row.setmAppCategory(category);
        row.setmStartTime(start);
        row.setmUsageTime(usage);
        return row;
    }

    /** Today (days 0) or an earlier day (days -1, ...) at the given hour and minute. */
    static long at(int days, int hour, int minute) {
        // Starts from AppUtil.today(), shifts by whole days, then sets hour and minute; other
        // fields keep what today() returned. For example, at(-1, 9, 0) is 9:00 yesterday.
        Calendar calendar = AppUtil.today();
        calendar.add(Calendar.DATE, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    /** Opens NewHome and selects a bottom navigation item. */
    static NewHome open(int item) {
        // setup() drives create, start and resume. Selecting the item swaps the fragment, and
        // idle() lets the queued transaction and LiveData posts run before the caller reads views.
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        idle();
        return home;
    }

    static void idle() {
        // Runs queued main-looper tasks while advancing the clock one second, so posts delayed by
        // up to a second also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Each row of a list as "name usage". */
    static List<String> rows(View root, int id) {
        RecyclerView recyclerView = root.findViewById(id);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            // Requires a bound view holder at every position, so the list must be fully laid out;
            // an unbound row would return null here.
            View item = recyclerView.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(item, R.id.app_name) + " " + text(item, R.id.app_usage));
        }
        return rows;
    }
}
