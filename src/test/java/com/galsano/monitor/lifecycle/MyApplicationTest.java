/*
 * Confirms that the test runtime's application is MyApplication and that its lifecycle handler
 * logs each callback of an activity under its TAG. SplashActivity is driven from create through
 * stop, and the logged messages must match the callbacks one for one and in order.
 */
package com.galsano.monitor.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsano.monitor.TestDb;
import com.galsano.monitor.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void lifecycleHandlerSeesEveryActivity() {
        TestDb.reset();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // setup() yields the created, started and resumed entries; pause() and stop() add the last
        // two.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
        List<String> seen = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MyLifecycleHandler.TAG)) {
            seen.add(item.msg);
        }
        assertEquals(List.of("SplashActivity created", "SplashActivity started", "SplashActivity resumed",
                "SplashActivity paused", "SplashActivity stopped"), seen);
    }
}
