// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing 4.x) and, behind it, the
// Play Store (a host service). The store knows the app's subscription products, but nobody pays: a
// purchase flow ends "not purchased" and there is nothing to restore. Only code among the tests can make
// the store paid (TestStore among the tests, same package), so no start, setting or stand-in makes a
// user paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    /** The store's catalogue: the app's subscription products and their prices. */
    static final Map<String, String> CATALOGUE = new LinkedHashMap<>();
    static {
        CATALOGUE.put("com.torlador.allaccess", "$19.99");
        CATALOGUE.put("com.torlador.allaccess.single", "$29.99");
        CATALOGUE.put("com.torlador.allaccess.group", "$39.99");
    }

    /** Whether purchases go through; false unless a test says otherwise (TestStore). */
    static boolean paid = false;
    /** Subscriptions the device's account owns; only ever filled while paid. */
    static final List<Purchase> owned = new ArrayList<>();
    private static int orders = 0;

    private final PurchasesUpdatedListener listener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public boolean isReady() { return ready; }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() { ready = false; }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected"), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            String price = CATALOGUE.get(sku);
            if (price == null) continue;
            try {
                details.add(new SkuDetails(new JSONObject()
                    .put("productId", sku).put("type", params.type).put("price", price).put("title", sku).toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /**
     * Opens the store's purchase sheet. Unpaid, the sheet closes without a purchase; the outcome reaches
     * the PurchasesUpdatedListener on the main thread, as the library delivers it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        if (params.skuDetails == null || !CATALOGUE.containsKey(params.skuDetails.getSku())) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item unavailable");
        }
        final BillingResult result;
        final List<Purchase> purchases;
        if (paid) {
            String sku = params.skuDetails.getSku();
            orders++;
            Purchase purchase = Purchase.of(Collections.singletonList(sku), "GPA.0000-0000-0000-" + orders, "token-" + sku + "-" + orders);
            if (params.oldPurchaseToken != null) {
                for (int i = owned.size() - 1; i >= 0; i--) {
                    if (params.oldPurchaseToken.equals(owned.get(i).getPurchaseToken())) owned.remove(i);
                }
            }
            owned.add(purchase);
            result = new BillingResult(BillingResponseCode.OK, "");
            purchases = Collections.singletonList(purchase);
        } else {
            result = new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase was not completed.");
            purchases = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(result, purchases));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected"), Collections.emptyList());
            return;
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(owned));
    }
}
