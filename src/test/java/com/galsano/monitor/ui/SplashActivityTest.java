package com.galsano.monitor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Spinner;

import com.galsano.monitor.R;
import com.galsano.monitor.TestDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestDb.reset();
    }

    @Test
    public void firstLaunchPicksLanguage() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.Language_spinner);
        assertEquals(8, spinner.getAdapter().getCount());
        assertEquals(2, spinner.getSelectedItemPosition());
        spinner.setSelection(3);
        dialog.findViewById(R.id.continue_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fr", activity.getSharedPreferences("LANGUAGE_SETTINGS_AUT", Context.MODE_PRIVATE).getString("My_Lang_Code", null));
        assertFalse(activity.getSharedPreferences("AppDilemma", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));
    }
}
