/*
 * Tests the subscription screen against purchases recorded before launch. With none recorded, both
 * buttons are expected visible with plain labels, and tapping Monthly changes nothing and logs no
 * analytics event. With both subscriptions recorded, setup is expected to acknowledge both and
 * show only the quarterly thank-you.
 */
package com.galsano.monitor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galsano.monitor.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseTest {

    @Before
    public void resetStandIns() {
        // Purchases are held by a static method's owner and events by a getInstance object, both
        // outside the activity. They are cleared before every test so one test's records cannot
        // reach the next.
        BillingClient.clearPurchases();
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.clear();
    }

    @Test
    public void showsBothSubscriptionsAndTappingMonthlyBuysNothing() {
        InAppPurchase screen = Robolectric.buildActivity(InAppPurchase.class).setup().get();

        // A hidden progress bar and a visible button layout mean loading is expected to have
        // finished with nothing owned.
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar2).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttonlayout).getVisibility());
        assertEquals(View.VISIBLE, screen.purchaseQuarterly.getVisibility());

        screen.purchaseMonthly.performClick();

        assertEquals("Monthly", screen.purchaseMonthly.getText().toString());
        assertEquals("Quarterly", screen.purchaseQuarterly.getText().toString());
        assertEquals(View.VISIBLE, screen.purchaseMonthly.getVisibility());
        assertEquals(View.VISIBLE, screen.purchaseQuarterly.getVisibility());
        assertTrue(screen.mAnalytics.events.isEmpty());
    }

    @Test
    public void quarterlyPurchaseIsAcknowledgedAndThanked() {
        // the monthly branch runs first and hides the quarterly button; the quarterly one shows it again
        Purchase monthly = BillingClient.recordPurchase("app_dilemma_monthly_subs");
        Purchase quarterly = BillingClient.recordPurchase("app_dilemma_quarterly_subs");

        InAppPurchase screen = Robolectric.buildActivity(InAppPurchase.class).setup().get();

        // Both purchases must be acknowledged during setup alone, with no click.
        assertTrue(monthly.isAcknowledged() && quarterly.isAcknowledged());
        assertEquals("Thanks for Subscribing Quarterly!", screen.purchaseQuarterly.getText().toString());
        assertEquals(View.VISIBLE, screen.purchaseQuarterly.getVisibility());
        assertEquals(View.GONE, screen.purchaseMonthly.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar2).getVisibility());
    }
}
