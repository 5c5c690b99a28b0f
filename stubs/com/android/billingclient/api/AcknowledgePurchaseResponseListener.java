/** Stand-in for Play Billing (not served by any registry): told how an acknowledgement went. */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
