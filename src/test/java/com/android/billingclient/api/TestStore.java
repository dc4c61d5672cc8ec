// Test-only switch of the Play Store stand-in (stubs/java BillingClient): lets a test make the store paid,
// so a purchase flow completes and the bought subscription can be restored. Test sources only.
package com.android.billingclient.api;

public final class TestStore {
    private TestStore() { }

    public static void setPaid(boolean paid) {
        BillingClient.paid = paid;
        if (!paid) BillingClient.owned.clear();
    }
}
