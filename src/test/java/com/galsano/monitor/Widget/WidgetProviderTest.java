/*
 * Robolectric tests for the home-screen widget. They check that the provider writes today's day
 * and short month name, and that WidgetService's factory lists today's apps with summed usage,
 * most used first. They also check that the row-click broadcast starts SplashActivity. setUp
 * resets RoomDb's shared instance so each test's rows go into a database opened in that test's
 * application.
 */
package com.galsano.monitor.Widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.galsano.monitor.R;
import com.galsano.monitor.TestDb;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.service.WidgetService;
import com.galsano.monitor.tables.UsageDataRoom;
import com.galsano.monitor.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Has to run before any RoomDb.getRoomDb call in the test.
        TestDb.reset();
    }

    @Test
    public void widgetShowsTodaysDateAndMonth() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The shadow inflates the layout and runs the provider's update for a new widget id, so
        // the views read below hold what the provider wrote.
        int id = shadowOf(manager).createWidget(WidgetProvider.class, R.layout.three_is_to_one_widget);

        View widget = shadowOf(manager).getViewFor(id);
        Date today = new Date();
        // Pattern "d" has no leading zero, and "MMM" is the short month name in the default
        // locale.
        assertEquals(new SimpleDateFormat("d").format(today), ((TextView) widget.findViewById(R.id.current_date)).getText().toString());
        assertEquals(new SimpleDateFormat("MMM").format(today), ((TextView) widget.findViewById(R.id.current_month)).getText().toString());
    }

    @Test
    public void factoryListsTodaysAppsMostUsedFirst() {
        // icon width tells the rows apart: the row shows only the icon and the usage
        install("com.example.mail", 10);
        install("com.example.chat", 20);
        install("com.example.maps", 30);
        long now = System.currentTimeMillis();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        List<UsageDataRoom> rows = new ArrayList<>();
        rows.add(row("com.example.mail", now, 90_000));
        // The two chat rows sum to 3,900,000 ms, which is 65 minutes and shows as "1h 05m"; mail's
        // 90,000 ms shows as "1m" and maps' 30,000 ms as "Less than 1m".
        rows.add(row("com.example.chat", now, 1_800_000));
        rows.add(row("com.example.chat", now, 2_100_000));
        rows.add(row("com.example.maps", now, 30_000));
        // Starts an hour before midnight, outside the factory's window from midnight to now;
        // counted, its 36,000,000 ms would put maps first.
        rows.add(row("com.example.maps", midnight.getTimeInMillis() - 3_600_000, 36_000_000)); // yesterday
        RoomDb.getRoomDb(app).usageDao().addEventList(rows);

        // setupService creates the service; onCreate and onDataSetChanged are then called by hand,
        // as a widget host would, before any row is read.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(WidgetService.class)
                .onGetViewFactory(new Intent(app, WidgetService.class));
        factory.onCreate();
        factory.onDataSetChanged();

        // Five stored rows, one of them from yesterday, collapse to one row per package.
        assertEquals(3, factory.getCount());
        String[] usage = {"1h 05m", "1m", "Less than 1m"};
        // Icon widths in row order: chat 20, mail 10, maps 30, matching totals of 3,900,000,
        // 90,000 and 30,000 ms.
        int[] iconWidth = {20, 10, 30};
        for (int i = 0; i < 3; i++) {
            // apply inflates the RemoteViews into a real view so its text and bitmap can be read.
            View item = factory.getViewAt(i).apply(app, new FrameLayout(app));
            assertEquals(usage[i], ((TextView) item.findViewById(R.id.mUsage)).getText().toString());
            Drawable icon = ((ImageView) item.findViewById(R.id.mIcon)).getDrawable();
            // getViewAt draws the icon into a bitmap of the drawable's intrinsic size, so the
            // width identifies which package the row belongs to.
            assertEquals(iconWidth[i], ((BitmapDrawable) icon).getBitmap().getWidth());
        }
    }

    @Test
    public void rowClickOpensSplash() {
        // Explicit broadcast to the provider carrying the action a row tap delivers; idling the
        // main looper runs its onReceive.
        app.sendBroadcast(new Intent(app, WidgetProvider.class).setAction(WidgetProvider.ACTION_WIDGET_ITEM_CLICKED));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }

    private void install(String packageName, int iconSize) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Registers a package with no label; setApplicationIcon makes getApplicationIcon return a
        // square bitmap iconSize pixels wide.
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName,
                new BitmapDrawable(app.getResources(), Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)));
    }

    private static UsageDataRoom row(String packageName, long startTime, long usageTime) {
        // Only package, name, start and usage are set; every other field keeps its default.
        UsageDataRoom row = new UsageDataRoom();
        row.mPackageName = packageName;
        row.mAppName = packageName;
        row.mStartTime = startTime;
        row.mUsageTime = usageTime;
        return row;
    }
}
