/** Stand-in for Play Billing (not served by any registry): a client that answers unpaid; only a test's recordPurchase adds a purchase. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    /** Subscriptions bought on this account; only tests add to it. */
    private static final List<Purchase> purchases = new ArrayList<>();

    /** For tests only: records a bought, not yet acknowledged subscription. */
    public static Purchase recordPurchase(String sku) {
        Purchase purchase = new Purchase(sku, sku + "-token-" + (purchases.size() + 1));
        purchases.add(purchase);
        return purchase;
    }

    /** For tests only: forgets every recorded purchase. */
    public static void clearPurchases() {
        purchases.clear();
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Reports OK at once on the caller's thread, whereas Play Billing binds to the Play
        // service and answers later.
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** Only subscriptions are on sale here, every one asked for. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        if (params.getSkuType().equals(SkuType.SUBS)) {
            for (String sku : params.getSkusList()) {
                // Every SKU asked for gets details here; Play Billing returns only products set up
                // for the app.
                details.add(new SkuDetails(sku));
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> owned = skuType.equals(SkuType.SUBS) ? new ArrayList<>(purchases) : new ArrayList<>();
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned);
    }

    /** The flow opens and the user leaves it without buying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens: the listener hears "user canceled" before this returns, unlike
        // Play Billing, which shows the purchase UI.
        listener.onPurchasesUpdated(new BillingResult(USER_CANCELED, "User canceled"), null);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
                responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
                return;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(ITEM_NOT_OWNED, "Item not owned"));
    }
}
