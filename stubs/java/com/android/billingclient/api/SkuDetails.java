// Stand-in for Play Billing's SkuDetails (com.android.billingclient:billing 4.x): a product of the store
// stand-in's catalogue, read back from its JSON like the library does.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    public String getSku() { return json.optString("productId"); }

    public String getType() { return json.optString("type"); }

    public String getPrice() { return json.optString("price"); }

    public String getTitle() { return json.optString("title"); }

    public String getOriginalJson() { return originalJson; }
}
