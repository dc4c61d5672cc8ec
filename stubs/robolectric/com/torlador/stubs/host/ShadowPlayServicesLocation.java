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
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;

public class ShadowPlayServicesLocation {

    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class ShadowGoogleApiAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Always SUCCESS in this stub, whatever is installed, unlike GoogleApiAvailability,
            // which checks the device's Play services and can report them missing, out of date or
            // disabled.
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
    public static class ShadowFusedLocationProviderClient {
        private final LocationManager manager =
                (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            Looper target = looper != null ? looper : Looper.getMainLooper();
            LocationListener listener = location -> callback.onLocationResult(
                    LocationResult.create(Collections.singletonList(location)));
            removeLocationUpdates(callback);
            listeners.put(callback, listener);
            for (String provider : manager.getProviders(true)) {
                // The LocationRequest is ignored here: each enabled provider reports with no
                // minimum time or distance, while the fused client follows the request's interval
                // and priority.
                manager.requestLocationUpdates(provider, 0L, 0f, listener, target);
            }
            Location last = lastKnown();
            if (last != null) new Handler(target).post(() -> {
                if (listeners.get(callback) == listener) listener.onLocationChanged(last);
            });
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            LocationListener removed = listeners.remove(callback);
            if (removed != null) manager.removeUpdates(removed);
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Location> getLastLocation() {
            return Tasks.forResult(lastKnown());
        }

        private Location lastKnown() {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) return location;
            }
            return null;
        }
    }
}
