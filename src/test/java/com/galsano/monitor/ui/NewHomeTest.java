/*
 * Checks NewHome's navigation. After launch, the screen-time fragment must fill the container and
 * the notification channel must exist. Each bottom-navigation item must then swap in its fragment,
 * and the settings menu item must start SettingsActivity. The database is reset before each test.
 */
package com.galsano.monitor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.galsano.monitor.R;
import com.galsano.monitor.TestDb;
import com.galsano.monitor.fragment.AppLaunchesFragment;
import com.galsano.monitor.fragment.DeviceLockFragment;
import com.galsano.monitor.fragment.NotificationsFragment;
import com.galsano.monitor.fragment.ScreenTimeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewHomeTest {

    @Before
    public void setUp() {
        TestDb.reset();
    }

    @Test
    public void bottomNavigationSwapsTabsAndMenuOpensSettings() {
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        // The first fragment transaction is queued, so the looper is drained before current()
        // reads the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof ScreenTimeFragment);
        // SettingsActivityTest expects the daily reminder to be posted on this same channel id.
        assertNotNull(home.getSystemService(NotificationManager.class).getNotificationChannel("localnotifytest"));

        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.device_lock);
        // Each selection commits its fragment through the looper, hence an idle after every
        // switch.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof DeviceLockFragment);
        navigation.setSelectedItemId(R.id.notification);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof NotificationsFragment);
        navigation.setSelectedItemId(R.id.app_launches);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof AppLaunchesFragment);

        shadowOf(home).clickMenuItem(R.id.settingsoption);
        // Robolectric records the started intent instead of launching it, so the test reads its
        // target class.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    private static Object current(NewHome home) {
        // Returns whichever fragment now occupies fragment_container, or null if none does.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
