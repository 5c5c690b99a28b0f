/*
 * Sells two Google Play subscriptions and shows whether either is already active. onCreate hides
 * the buttons behind a spinner and connects the BillingClient. Once setup succeeds,
 * querySkuDetails fills the two SkuDetails fields that the buttons need, and queryPurchases sends
 * owned subscriptions to processPurchases. New purchases from the billing sheet reach
 * processPurchases through purchasesUpdatedListener. processPurchases logs each owned
 * subscription, acknowledges it or raises its ack flag, and then reveals the buttons;
 * acknowledgePurchase raises the flag later in its own callback.
 */
package com.galsano.monitor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.galsano.monitor.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InAppPurchase extends AppCompatActivity {

    private static final String TAG = "InAppPurchase";

    SharedPreferences iapPreference;
    SharedPreferences.Editor editor;

    /**
     * Built once in onCreate and used by every query, purchase launch and acknowledgement;
     * onDestroy ends its connection.
     */
    private BillingClient billingClient;
    private PurchasesUpdatedListener purchasesUpdatedListener;

    /**
     * Both stay null until the SKU query answers with that product, and each button checks its own
     * field for null before launching a purchase.
     */
    private SkuDetails skuDetails;
    private SkuDetails skuQuarterDetails;
    boolean monthly = false;
    /**
     * Raised by processPurchases for already acknowledged subscriptions, or by acknowledgePurchase
     * once an acknowledgement returns. Nothing lowers them, so once set they hold for the life of
     * the activity.
     */
    boolean ackMonthly = false;
    boolean ackQuarterly = false;
    boolean quarterly = false;

    AppCompatButton purchaseMonthly;
    AppCompatButton purchaseQuarterly;

    LinearLayout buttonLayout;
    ProgressBar progressBar;
    TextView subscribedMessage;

    FirebaseAnalytics mAnalytics;
    FirebaseCrashlytics mCrashlytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchase);

        purchaseMonthly = findViewById(R.id.button2);
        purchaseQuarterly = findViewById(R.id.button3);
        buttonLayout = findViewById(R.id.buttonlayout);
        progressBar = findViewById(R.id.progressBar2);
        subscribedMessage = findViewById(R.id.error_message);
        mAnalytics = FirebaseAnalytics.getInstance(this);
        mCrashlytics = FirebaseCrashlytics.getInstance();

        iapPreference = getSharedPreferences("iap", Context.MODE_PRIVATE);
        editor = iapPreference.edit();

        // The buttons stay hidden until processPurchases has run, so an owned subscription is
        // never briefly offered for purchase again.
        buttonLayout.setVisibility(View.GONE);
        subscribedMessage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // Receives the outcome of launchBillingFlow. Only an OK code with a non-null list is
        // processed; cancellations and errors are dropped without a message.
        purchasesUpdatedListener = (BillingResult billingResult, List<Purchase> list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                processPurchases(list);
            }
        };

        // Pending purchases are enabled, so a purchase can arrive in PENDING state.
        // processPurchases acts only on PURCHASED ones, so a pending purchase is left alone until
        // a later update reports it complete.
        billingClient = BillingClient.newBuilder(InAppPurchase.this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup starts the two queries. On any other code the spinner
                // keeps showing, because only processPurchases hides it.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails();
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The client is ended and not restarted here, so isReady() turns false and both
                // buttons fall through to the error toast.
                billingClient.endConnection();
            }
        });


        purchaseMonthly.setOnClickListener(view -> {
            //check if service is already connected
            if (billingClient.isReady() && skuDetails != null) {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                // The return value is ignored; the purchase result arrives later through
                // purchasesUpdatedListener.
                billingClient.launchBillingFlow(InAppPurchase.this, billingFlowParams);
            } else {
                //service not ready or sku details not retrieved yet
                Toast.makeText(InAppPurchase.this, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        });

        purchaseQuarterly.setOnClickListener(view -> {
            //check if service is already connected
            if (billingClient.isReady() && skuQuarterDetails != null) {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuQuarterDetails)
                        .build();
                billingClient.launchBillingFlow(InAppPurchase.this, billingFlowParams);
            } else {
                //service not ready or sku details not retrieved yet
                Toast.makeText(InAppPurchase.this, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Requests both product IDs as subscriptions in one asynchronous call; the callback writes the
     * two SkuDetails fields used by the buttons.
     */
    public void querySkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add("app_dilemma_monthly_subs");
        skuList.add("app_dilemma_quarterly_subs");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setType(BillingClient.SkuType.SUBS).setSkusList(skuList);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {

                        if (billingResult == null) {
                            return;
                        }

                        int responseCode = billingResult.getResponseCode();
                        // On a non-OK code the fields keep their previous values, which are null
                        // on first load, so the buttons report an error.
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            if (skuDetailsList == null) {
                                return;
                            }

                            Log.d(TAG, "onSkuDetailsResponse: " + skuDetailsList);

                            // If a product is missing from the response, its lookup yields null
                            // and that button keeps showing the error toast. A repeated SKU simply
                            // overwrites the earlier entry.
                            Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                skuDetailsMap.put(sku, skuDetails);
                            }

                            // the returned list has no guaranteed order or size, so look up by sku
                            skuDetails = skuDetailsMap.get("app_dilemma_monthly_subs");
                            skuQuarterDetails = skuDetailsMap.get("app_dilemma_quarterly_subs");
                        }

                    }
                }
        );

    }

    public void queryPurchases() {
        // Only called after a successful setup, but it still returns quietly if the client is not
        // ready.
        if (!billingClient.isReady()) {
            return;
        }
        billingClient.queryPurchasesAsync(
                BillingClient.SkuType.SUBS,
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult,
                                                         List<Purchase> purchases) {
                        // The BillingResult is not checked. A null list only gets logged and
                        // leaves the spinner up. An empty list skips the loop and then shows both
                        // purchase buttons unchanged.
                        processPurchases(purchases);
                    }
                }
        );
    }

    /**
     * Only the first SKU of each purchase is examined; multi-product purchases are treated by that
     * first entry.
     */
    private void processPurchases(List<Purchase> purchases) {
        if (purchases != null) {
            Log.d(TAG, "processPurchases: " + purchases.size() + " purchase(s)");
            for (Purchase purchase : purchases) {

                Log.d(TAG, "processPurchases: " + purchase);


                // PENDING and unspecified purchases skip both logging and acknowledgement.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    // Runs every time a purchased subscription is processed, so each opening of
                    // this screen logs the event again.
                    logToken(purchase.getPurchaseToken(), purchase.getSkus().get(0));


                    // Unacknowledged purchases get their flag only after the acknowledgement
                    // callback, so this pass may still show the buttons in their normal state.
                    if (!purchase.isAcknowledged())
                        acknowledgePurchase(purchase.getPurchaseToken(), purchase.getSkus().get(0));
                    else {
                        if (purchase.getSkus().get(0).equals("app_dilemma_monthly_subs"))
                            ackMonthly = true;

                        if (purchase.getSkus().get(0).equals("app_dilemma_quarterly_subs"))
                            ackQuarterly = true;
                    }
                    Log.d(TAG, "processPurchases: " + purchase.getSkus().get(0));

                }

            }

            // If both flags are set, the quarterly block runs last, so the quarterly button stays
            // visible and the monthly one is hidden. For example, ackMonthly=true and
            // ackQuarterly=false gives a monthly "Thanks" button with the quarterly button hidden.
            InAppPurchase.this.runOnUiThread(() -> {
                if (ackMonthly) {
                    purchaseMonthly.setText("Thanks for Subscribing Monthly!");
                    purchaseQuarterly.setVisibility(View.GONE);
                    purchaseMonthly.setVisibility(View.VISIBLE);
                }
                if (ackQuarterly) {
                    purchaseQuarterly.setText("Thanks for Subscribing Quarterly!");
                    purchaseQuarterly.setVisibility(View.VISIBLE);
                    purchaseMonthly.setVisibility(View.GONE);
                }

                progressBar.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            });
        } else {
            Log.d(TAG, "processPurchases: with no purchases");
        }
    }

    /**
     * Acknowledges a purchase by its token. The sku passed by processPurchases chooses which flag
     * the callback raises.
     */
    public void acknowledgePurchase(String purchaseToken, String sku) {
        Log.d(TAG, "acknowledgePurchase");
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

                Log.d(TAG, "acknowledgePurchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                // The response code and debug message are only logged. The UI update below mirrors
                // processPurchases but leaves the spinner and button layout alone, since
                // processPurchases already revealed them.
                if (sku.equals("app_dilemma_monthly_subs")) {
                    ackMonthly = true;
                }

                if (sku.equals("app_dilemma_quarterly_subs")) {
                    ackQuarterly = true;
                }
                InAppPurchase.this.runOnUiThread(() -> {
                    if (ackMonthly) {
                        purchaseMonthly.setText("Thanks for Subscribing Monthly!");
                        purchaseQuarterly.setVisibility(View.GONE);
                        purchaseMonthly.setVisibility(View.VISIBLE);

                    }
                    if (ackQuarterly) {
                        purchaseQuarterly.setText("Thanks for Subscribing Quarterly!");
                        purchaseQuarterly.setVisibility(View.VISIBLE);
                        purchaseMonthly.setVisibility(View.GONE);

                    }

                });
            }
        });
    }

    /**
     * For the monthly product, the event name becomes "app_dilemma_iap_app_dilemma_monthly_subs",
     * and the purchase token goes in the bundle under "subs_app_dilemma".
     */
    private void logToken(String token, String sub) {
        Bundle bundle = new Bundle();
        bundle.putString("subs_app_dilemma", token);
        mAnalytics.logEvent("app_dilemma_iap_" + sub, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that failed before the client was built. Any Throwable
        // from endConnection during teardown is swallowed.
        try {
            if (billingClient != null)
                billingClient.endConnection();
        } catch (Throwable ignored) {
        }
    }
}
