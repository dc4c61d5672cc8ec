// Test-only switch of the Play Store stand-in (stubs/java PlayStore): lets a test make the store paid, so a
// purchase goes through and the bought subscription is owned (restore, change plan). Test sources only.
package com.android.vending.billing;

public final class TestStore {
    private TestStore() { }

    public static void setPaid(boolean paid) {
        PlayStore.paid = paid;
        if (!paid) synchronized (PlayStore.owned) { PlayStore.owned.clear(); }
    }
}
