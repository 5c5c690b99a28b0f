/*
 * main runs this class through JUnit, so the start test runs inside Robolectric's sandbox. The
 * test seeds the shadow app-ops, user, package and usage-stats services, some of them from the CSV
 * file. It then launches SplashActivity and clicks through the language and usage-access dialogs.
 * After playing the permission grant, it waits for the splash to start its next activity and
 * builds NewHome from that intent. show and dump print each screen's visible text as an indented
 * tree.
 */
package com.galsano.monitor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.UserManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galsano.monitor.R;
import com.galsano.monitor.ui.NewHome;
import com.galsano.monitor.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUserManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start: the host's part only. Robolectric plays the device, filled from stubs/device_usage.csv,
 * and the app is launched at SplashActivity as the launcher icon would; the first run is walked as a
 * new user would and each screen's text is printed. Not a test (its name does not end in Test):
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.galsano.monitor.start.AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false"); // as Surefire's argLine does
        // JUnitCore honours the @RunWith and @Config annotations, so start() runs on the
        // configured device qualifiers.
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        // Robolectric's sandbox, Room and Glide leave non-daemon threads that exec:java would wait for
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Usage access begins at MODE_DEFAULT. It is switched to MODE_ALLOWED only after the grant
        // button is clicked, to play the user's choice in system settings.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // Puts the current user in the running-and-unlocked state in the UserManager shadow.
        shadowOf(app.getSystemService(UserManager.class)).setUserState(Process.myUserHandle(), ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED);
        long now = System.currentTimeMillis();
        // "app" lines are package, label and category, and install a package. "event" lines are
        // minutes ago, event type and package, and add a usage event at now minus minutes × 60 000
        // ms; for example, 90 minutes ago is now − 5 400 000 ms. Lines with any other first field
        // are ignored, and a short line throws.
        for (String line : Files.readAllLines(Paths.get("stubs/device_usage.csv"))) {
            String[] f = line.split(",");
            if (f[0].equals("app")) {
                PackageInfo info = new PackageInfo();
                info.packageName = f[1];
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = f[1];
                info.applicationInfo.nonLocalizedLabel = f[2];
                info.applicationInfo.category = Integer.parseInt(f[3]);
                shadowOf(app.getPackageManager()).installPackage(info);
            } else if (f[0].equals("event")) {
                shadowOf(app.getSystemService(UsageStatsManager.class))
                        .addEvent(f[3], now - Long.parseLong(f[1]) * 60000, Integer.parseInt(f[2]));
            }
        }

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        show("SplashActivity", splash.get().getWindow().getDecorView());
        // The language dialog is the latest dialog once the splash is set up. Its continue button
        // leads to the usage-access dialog read below.
        AlertDialog language = (AlertDialog) ShadowDialog.getLatestDialog();
        show("Language dialog", language.getWindow().getDecorView());
        language.findViewById(R.id.continue_btn).performClick();
        idle();

        AlertDialog permission = (AlertDialog) ShadowDialog.getLatestDialog();
        show("Usage access dialog", permission.getWindow().getDecorView());
        Button grant = permission.getButton(AlertDialog.BUTTON_POSITIVE);
        grant.performClick();
        idle();
        // The grant click started an activity, and its action is printed as the settings screen
        // the app asked for.
        Intent settings = shadowOf(app).getNextStartedActivity();
        System.out.println("\n== The app opened the system's " + settings.getAction() + "; the user grants usage access and goes back");
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Plays leaving for settings and coming back, so the splash runs restart, start and resume
        // with access now allowed.
        splash.pause().stop().restart().start().resume();

        Intent home = null;
        // The import does not finish within one looper drain. The loop sleeps 50 ms and drains, up
        // to 400 times (about 20 s), until an activity start appears. If none appears, home stays
        // null and the print below throws.
        for (int i = 0; i < 400 && home == null; i++) {
            Thread.sleep(50);
            idle();
            home = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("\n== The import finished; SplashActivity started " + home.getComponent().getShortClassName());
        // NewHome is built from the intent the splash sent, so that intent's extras reach it. The
        // one-second idle lets its queued and delayed work run before printing.
        NewHome newHome = Robolectric.buildActivity(NewHome.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("NewHome, Screen time tab", newHome.getWindow().getDecorView());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String title, View root) {
        System.out.println("\n== " + title);
        dump(root, "");
    }

    private static void dump(View v, String indent) {
        // A view that is not VISIBLE is skipped with its whole subtree. Among visible views, only
        // TextViews with non-empty text print, buttons included. Every visible ViewGroup is
        // walked, indented two spaces more per level.
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
