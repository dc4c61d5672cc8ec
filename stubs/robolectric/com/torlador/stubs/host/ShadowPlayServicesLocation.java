/*
 * Host stand-in (Robolectric, not the app's code) for Google Play services' location: under Robolectric
 * Play services are absent, so GoogleApiAvailability reports them available and the fused location client
 * hands out the device position that Android's LocationManager has (set by the user or a test through
 * Robolectric's ShadowLocationManager): the last known fix at once, then each new one, until removed.
 */
package com.torlador.stubs.host;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class ShadowPlayServicesLocation {

    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class ShadowGoogleApiAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(value = LocationServices.class, isInAndroidSdk = false)
    public static class ShadowLocationServices {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Map<LocationCallback, LocationListener> listeners = new HashMap<>();
            return (FusedLocationProviderClient) Proxy.newProxyInstance(
                    FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "requestLocationUpdates":
                                if (args.length == 3 && args[1] instanceof LocationCallback) {
                                    LocationCallback callback = (LocationCallback) args[1];
                                    Looper looper = args[2] != null ? (Looper) args[2] : Looper.getMainLooper();
                                    LocationListener listener = location -> callback.onLocationResult(
                                            LocationResult.create(Collections.singletonList(location)));
                                    listeners.put(callback, listener);
                                    for (String provider : manager.getProviders(true)) {
                                        manager.requestLocationUpdates(provider, 0L, 0f, listener, looper);
                                    }
                                    Location last = lastKnown(manager);
                                    if (last != null) new Handler(looper).post(() -> {
                                        if (listeners.get(callback) == listener) listener.onLocationChanged(last);
                                    });
                                }
                                return Tasks.forResult(null);
                            case "removeLocationUpdates":
                                LocationListener removed = listeners.remove(args[0]);
                                if (removed != null) manager.removeUpdates(removed);
                                return Tasks.forResult(null);
                            case "getLastLocation":
                                return Tasks.forResult(lastKnown(manager));
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "equals":
                                return proxy == args[0];
                            case "toString":
                                return "FusedLocationProviderClient (stand-in)";
                            default:
                                return Tasks.forResult(null);
                        }
                    });
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(android.app.Activity activity) {
            return getFusedLocationProviderClient((Context) activity);
        }

        private static Location lastKnown(LocationManager manager) {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) return location;
            }
            return null;
        }
    }
}
