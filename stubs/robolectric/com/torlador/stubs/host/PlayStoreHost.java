/*
 * Host stand-in (Robolectric, not the app's code): on a device the Play Store app is installed and offers the
 * in-app billing service that the Play Billing library binds to. This registers the Play Store stand-in
 * (stubs/java/com/android/vending/billing/PlayStore, unpaid) as that service of package com.android.vending,
 * so the library finds it (queryIntentServices) and binds to it (bindService).
 */
package com.torlador.stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import com.android.vending.billing.PlayStore;

final class PlayStoreHost {
    private PlayStoreHost() { }

    static void install(Application app) throws PackageManager.NameNotFoundException {
        ComponentName service = new ComponentName(PlayStore.PACKAGE, "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(PlayStore.ACTION_BIND));
        Intent bind = new Intent(PlayStore.ACTION_BIND).setPackage(PlayStore.PACKAGE).setComponent(service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, new PlayStore(app));
    }
}
