/*
 * Main screen with a top toolbar and a bottom navigation bar. The bar swaps one of four fragment
 * instances into a single container. onCreate registers the notification channel, shows the screen
 * time fragment and wires the bar. The toolbar menu opens SettingsActivity. onStop asks AppUtil to
 * delete the cache. Two helpers format a millisecond timestamp as a date and a duration as short
 * text.
 */
package com.galsano.monitor.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galsano.monitor.R;
import com.galsano.monitor.fragment.AppLaunchesFragment;
import com.galsano.monitor.fragment.DeviceLockFragment;
import com.galsano.monitor.fragment.NotificationsFragment;
import com.galsano.monitor.fragment.ScreenTimeFragment;
import com.galsano.monitor.util.AppUtil;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NewHome extends AppCompatActivity {
    MaterialToolbar toolbar;
    private BottomNavigationView bottomNavigationView;

    /**
     * Each fragment is created once with the activity, so going back to a tab reuses the same
     * instance instead of building a new one.
     */
    private final Fragment mScreenTimeFragment = new ScreenTimeFragment();
    private final Fragment mDeviceLockFragment = new DeviceLockFragment();
    private final Fragment mNotificationsFragment = new NotificationsFragment();
    private final Fragment mAppLaunchesFragment = new AppLaunchesFragment();
    /**
     * Tracks the fragment last chosen from the navigation bar; onCreate starts it at the screen
     * time fragment.
     */
    private Fragment active = mScreenTimeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);



        bottomNavigationView = findViewById(R.id.bottom_navigation);
        toolbar =findViewById(R.id.topToolBar);

        setSupportActionBar(toolbar);
        toolbar.showOverflowMenu();

        createNotificationChannel();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        getPackageManager().queryIntentActivities(mainIntent, 0);


        // The screen time fragment is loaded before the listener is attached, so the first tab has
        // content without any selection event.
        loadFragment(mScreenTimeFragment);
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);


    }

    /**
     * Replaces whatever is in the container with the given fragment. It returns false only for
     * null, which the callers here never pass.
     */
    private boolean loadFragment(Fragment fragment) {
        //switching fragment
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();

            return true;
        }
        return false;
    }


    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    // An item ID with no case leaves the current fragment in place.
                    switch (item.getItemId()) {
                        case R.id.screen_time://screentime
                            active = mScreenTimeFragment;
                            loadFragment(active);
                            break;
                        case R.id.device_lock://device lock
                            active = mDeviceLockFragment;
                            loadFragment(active);
                            break;
                        case R.id.notification://notification
                            active = mNotificationsFragment;
                            loadFragment(active);
                            break;
                        case R.id.app_launches://app launches
                            active = mAppLaunchesFragment;
                            loadFragment(active);
                            break;
                    }
                    // Returning true for every item marks the tapped item as selected in the bar.
                    return true;
                }
            };

    @Override

    protected void onStop() {

        super.onStop();

        // Runs each time the activity leaves the foreground, not only when it finishes.
        AppUtil.deleteCache(getApplicationContext());
    }

    /**
     * Formats with the pattern in dateFormat and the default time zone. For example, pattern
     * "HH:mm" on a timestamp at 14:05 local time gives "14:05".
     */
    public static String getDate(long milliSeconds, String dateFormat)

    {

        // Create a DateFormatter object for displaying date in specified format.

        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

// Create a calendar object that will convert the date and time value in milliseconds to date.

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(milliSeconds);

        return formatter.format(calendar.getTime());

    }

    /**
     * Splits ms into whole hours and the leftover minutes; seconds are dropped. For example,
     * 5,430,000 ms gives 1 hour, then (5,430,000 − 3,600,000) ms is 30 minutes, so "1h 30m".
     * 125,000 ms gives "2m", and 45,000 ms gives "Less than 1m".
     */
    String convert_time_to_user_understandable_form(long ms) {
        String time;
        long hours = TimeUnit.MILLISECONDS.toHours(ms);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(ms - TimeUnit.HOURS.toMillis(hours));
        if (hours != 0)
            time = String.format(Locale.getDefault(), "%dh %02dm", hours, minutes);
        else if (minutes != 0) {
            time = String.format(Locale.getDefault(), "%dm", minutes);
        } else {
            time = String.format(Locale.getDefault(), "Less than %dm", 1);
        }
        return time;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_app_bar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.settingsoption) {
            startActivity(new Intent(this, SettingsActivity.class));
        }

        // Even after starting SettingsActivity, the item is passed on to the superclass, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }


    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The ID "localnotifytest" is what any notification posted to this channel must use;
            // the name and description are the text users see in system settings.
            CharSequence name = "LocalNotifychennel";
            String description = "Channel for Daily Usage notify remainder";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("localnotifytest", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
