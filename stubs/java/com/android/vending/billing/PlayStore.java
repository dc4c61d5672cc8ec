// Stand-in for the Play Store app's billing service (package com.android.vending), which the real Play
// Billing library (com.android.billingclient:billing 4.0.0) binds to. Android hosts the Play Store; here
// the host (stubs/robolectric/.../host/PlayStoreHost) registers this binder as that service. It answers
// the library's calls through the library's service interface (play_billing.zzd, the In-app Billing
// service: isBillingSupported, getSkuDetails, getBuyIntent, getPurchases, ...) with Bundles keyed as the
// service's. The store knows the app's subscription products, but nobody pays: a purchase ends "not
// purchased" and there is nothing to restore. Only code among the tests can make it paid (TestStore, in
// the test sources, same package); no start, setting or stand-in makes a user paid.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.gms.internal.play_billing.zzd;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayStore extends Binder implements zzd {

    public static final String ACTION_BIND = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final int OK = 0, USER_CANCELED = 1, ITEM_UNAVAILABLE = 4;

    /** The store's catalogue: the app's subscription products and their prices. */
    private static final Map<String, String> CATALOGUE = new LinkedHashMap<>();
    static {
        CATALOGUE.put("com.torlador.allaccess", "$19.99");
        CATALOGUE.put("com.torlador.allaccess.single", "$29.99");
        CATALOGUE.put("com.torlador.allaccess.group", "$39.99");
    }

    /** Whether purchases go through; false unless a test says otherwise (TestStore). */
    static boolean paid = false;
    /** Purchase JSONs the device's account owns; only ever filled while paid. */
    static final List<String> owned = new ArrayList<>();
    private static int orders = 0;

    /** The purchase tokens the store has issued, as Play's records hold them: the API stand-in checks a
     *  posted token here. Loading it loads nothing of Android, so the API stand-in also runs alone. */
    public static final class Issued {
        static final Set<String> tokens = ConcurrentHashMap.newKeySet();
        private Issued() { }
        public static boolean contains(String token) { return tokens.contains(token); }
    }

    private final Context context;

    public PlayStore(Context context) {
        this.context = context.getApplicationContext();
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() { return this; }

    private static Bundle result(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    // isBillingSupported (and with extra params): every billing API version and type is supported.
    @Override public int zzb(int apiVersion, String packageName, String type) { return OK; }
    @Override public int zzc(int apiVersion, String packageName, String type, Bundle extras) { return OK; }
    // consumePurchase, acknowledge, consume (with extra params): nothing to do for subscriptions.
    @Override public int zza(int apiVersion, String packageName, String token) { return OK; }
    @Override public Bundle zzd(int apiVersion, String packageName, String token, Bundle extras) { return result(OK, ""); }
    @Override public Bundle zze(int apiVersion, String packageName, String token, Bundle extras) { return result(OK, ""); }

    // getSkuDetails (and with extra params): the catalogue's entries for the asked ids.
    @Override public Bundle zzk(int apiVersion, String packageName, String type, Bundle skus) { return details(type, skus); }
    @Override public Bundle zzl(int apiVersion, String packageName, String type, Bundle skus, Bundle extras) { return details(type, skus); }

    private Bundle details(String type, Bundle skus) {
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> ids = skus.getStringArrayList("ITEM_ID_LIST");
        if (ids != null) for (String sku : ids) {
            String price = CATALOGUE.get(sku);
            if (price == null) continue;
            try {
                list.add(new JSONObject().put("productId", sku).put("type", type).put("price", price)
                    .put("price_amount_micros", Math.round(Double.parseDouble(price.substring(1)) * 1_000_000))
                    .put("price_currency_code", "USD").put("title", sku).put("description", sku)
                    .put("subscriptionPeriod", "P1Y").toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Bundle bundle = result(OK, "");
        bundle.putStringArrayList("DETAILS_LIST", list);
        return bundle;
    }

    // getBuyIntent (and with extra params): the store's purchase sheet. Unpaid, it closes without a
    // purchase; paid (tests only), the purchase is owned and reported as Play reports it, by the
    // PURCHASES_UPDATED broadcast to the app.
    @Override public Bundle zzf(int apiVersion, String packageName, String sku, String type, String payload) { return buy(sku, null); }
    @Override public Bundle zzg(int apiVersion, String packageName, String sku, String type, String payload, Bundle extras) {
        return buy(sku, extras == null ? null : extras.getString("oldSkuPurchaseToken"));
    }

    private Bundle buy(String sku, String oldToken) {
        if (!CATALOGUE.containsKey(sku)) return result(ITEM_UNAVAILABLE, "Item is unavailable for purchase.");
        if (!paid) return result(USER_CANCELED, "The purchase was not completed.");
        String json;
        synchronized (owned) {
            orders++;
            try {
                json = new JSONObject().put("orderId", "GPA.0000-0000-0000-" + orders).put("packageName", context.getPackageName())
                    .put("productIds", new JSONArray().put(sku)).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("purchaseToken", "token-" + sku + "-" + orders)
                    .put("autoRenewing", true).put("acknowledged", false).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (oldToken != null) owned.removeIf(p -> p.contains("\"purchaseToken\":\"" + oldToken + "\""));
            owned.add(json);
            Issued.tokens.add("token-" + sku + "-" + orders);
        }
        ArrayList<String> data = new ArrayList<>();
        data.add(json);
        ArrayList<String> signatures = new ArrayList<>();
        signatures.add("");
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(context.getPackageName())
            .putExtra("RESPONSE_CODE", OK).putExtra("DEBUG_MESSAGE", "")
            .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data).putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
        new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(update));
        Bundle bundle = result(OK, "");
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
            new Intent("com.android.vending.billing.PURCHASE").setPackage(PACKAGE), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    // getPurchases, getPurchasesExtraParams and getPurchaseHistory: what the account owns.
    @Override public Bundle zzi(int apiVersion, String packageName, String type, String continuation) { return purchases(); }
    @Override public Bundle zzj(int apiVersion, String packageName, String type, String continuation, Bundle extras) { return purchases(); }
    @Override public Bundle zzh(int apiVersion, String packageName, String type, String continuation, Bundle extras) { return purchases(); }

    private Bundle purchases() {
        ArrayList<String> skus = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
        synchronized (owned) {
            for (String json : owned) {
                try {
                    skus.add(new JSONObject(json).getJSONArray("productIds").getString(0));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                data.add(json);
                signatures.add("");
            }
        }
        Bundle bundle = result(OK, "");
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    // getSubscriptionManagementIntent: no management sheet here.
    @Override public Bundle zzm(int apiVersion, String packageName, String sku, String type, Bundle extras) {
        return result(ITEM_UNAVAILABLE, "Not available.");
    }
}
