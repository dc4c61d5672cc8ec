// Stand-in for Play Billing's Purchase (com.android.billingclient:billing 4.x), read from its JSON like the
// library does. The store stand-in only ever makes one when a test has set it to paid (TestStore).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) for (int i = 0; i < array.length(); i++) skus.add(array.optString(i));
        return skus;
    }

    public String getOrderId() { return json.optString("orderId"); }

    public String getPurchaseToken() { return json.optString("purchaseToken"); }

    public int getPurchaseState() { return json.optInt("purchaseState", PurchaseState.PURCHASED); }

    public boolean isAcknowledged() { return json.optBoolean("acknowledged", false); }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }

    static Purchase of(List<String> skus, String orderId, String token) {
        try {
            JSONObject json = new JSONObject()
                .put("orderId", orderId)
                .put("productIds", new JSONArray(skus))
                .put("purchaseToken", token)
                .put("purchaseState", PurchaseState.PURCHASED)
                .put("acknowledged", false);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
