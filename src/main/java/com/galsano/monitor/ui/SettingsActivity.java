/*
 * Settings screen with three tappable rows. The language row opens LanguageSelectionDialog,
 * applies the chosen code through SplashActivity.setAppLocale, then shows a RestartDialog that
 * relaunches SplashActivity with the task cleared. The chosen reminder time arrives in onTimeSet.
 * onTimeSet saves hour and minute to the REMINDER_SETTINGS preferences, shows them and schedules a
 * daily alarm broadcast to DailyUsageReceiver. onCreate reads the same preferences to show a saved
 * time. The subscription row opens InAppPurchase.
 */
package com.galsano.monitor.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.galsano.monitor.R;
import com.galsano.monitor.dialog.LanguageSelectionDialog;
import com.galsano.monitor.dialog.RestartDialog;
import com.galsano.monitor.receiver.DailyUsageReceiver;
import com.galsano.monitor.util.TimePickerFragment;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.Calendar;
import java.util.Locale;

public class SettingsActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {

    MaterialToolbar materialToolbar;
    TextView reminderTime;
    SharedPreferences reminderPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        materialToolbar = findViewById(R.id.topToolBar);
        reminderTime = findViewById(R.id.reminder_time);
        // Private preferences file shared by onCreate, which reads the saved time, and onTimeSet,
        // which writes it.
        reminderPreference = getSharedPreferences("REMINDER_SETTINGS", MODE_PRIVATE);

        materialToolbar.setNavigationIcon(R.drawable.round_arrow_back_white_24);
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Checks reminder_hour alone because onTimeSet writes both keys in one edit. With no saved
        // time, the text view is left as inflated.
        if (reminderPreference.contains("reminder_hour")) {
            showReminderTime(reminderPreference.getInt("reminder_hour", 0), reminderPreference.getInt("reminder_minute", 0));
        }

        findViewById(R.id.language_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });
        findViewById(R.id.reminder_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerFragment().show(getSupportFragmentManager(), "timePicker");
            }
        });
        findViewById(R.id.subscription_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, InAppPurchase.class));
            }
        });
    }

    private void showLanguageDialog() {
        LanguageSelectionDialog languageSelectionDialog = new LanguageSelectionDialog(this);
        // Not cancelable, so back and outside taps do not close it; Continue applies the language
        // and moves on to the restart dialog.
        languageSelectionDialog.setCancelable(false)
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Same order as SplashActivity's array and LanguageSelectionDialog's list.
                        String[] lang = { "ar", "zh", "en", "fr", "de", "ko", "pt", "es" };
                        // getLanguagePosition must lie between 0 and 7 to index lang; position 2,
                        // for example, selects "en".
                        SplashActivity.setAppLocale(SettingsActivity.this, lang[languageSelectionDialog.getLanguagePosition()]);
                        languageSelectionDialog.dismiss();
                        showRestartDialog();
                    }
                })
                .show();
    }

    private void showRestartDialog() {
        RestartDialog restartDialog = new RestartDialog(this);
        restartDialog.setCancelable(false)
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        restartDialog.dismiss();
                        // The app starts again from the splash screen, which loads the stored language.
                        Intent intent = new Intent(SettingsActivity.this, SplashActivity.class);
                        // CLEAR_TASK together with NEW_TASK finishes every activity in the task,
                        // this one included, so no screen inflated under the previous language
                        // stays on the back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // apply() writes to disk in the background, but the values are in memory at once, so
        // showReminderTime and a later onCreate see them.
        reminderPreference.edit().putInt("reminder_hour", hourOfDay).putInt("reminder_minute", minute).apply();
        showReminderTime(hourOfDay, minute);
        setDailyReminder(hourOfDay, minute);
    }

    private void showReminderTime(int hourOfDay, int minute) {
        // Zero-padded 24-hour form, using digits from the default locale: hour 7 and minute 5 give
        // "07:05".
        reminderTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
    }

    /**
     * Repeats every day at the chosen time; a time already past today starts tomorrow. Setting it
     * again replaces the earlier alarm, as the PendingIntent is the same.
     */
    private void setDailyReminder(int hourOfDay, int minute) {
        // Starts from the current moment and keeps today's date, replacing only the time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Seconds are zeroed first, so picking the current minute counts as past. At 21:00:30,
        // choosing 21:00 gives today 21:00:00, which is not later than now, so the first alarm
        // moves to 21:00 tomorrow.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }

        Intent intent = new Intent(this, DailyUsageReceiver.class);
        // Request code 0 and a plain intent for DailyUsageReceiver. FLAG_UPDATE_CURRENT reuses a
        // matching PendingIntent, and newer Android releases require a mutability flag such as
        // FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts in wall-clock time and wakes the device. INTERVAL_DAY is one day in
        // milliseconds, and on current platform releases setRepeating fires inexactly.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
