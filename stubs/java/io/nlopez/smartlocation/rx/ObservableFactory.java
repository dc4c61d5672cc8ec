// Stand-in for SmartLocation's rx module (io.nlopez.smartlocation:rx, package
// io.nlopez.smartlocation.rx), which no registry here serves. It has only the member the app calls;
// the core SmartLocation library it builds on is the served one.
package io.nlopez.smartlocation.rx;

import android.location.Location;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ObservableFactory {

    private ObservableFactory() {
    }

    /**
     * Starts the location control on subscription, emits each location it reports and stops it when
     * the subscription is disposed.
     */
    public static Observable<Location> from(final SmartLocation.LocationControl locationControl) {
        return Observable.create(new ObservableOnSubscribe<Location>() {
            @Override
            public void subscribe(final ObservableEmitter<Location> emitter) {
                emitter.setCancellable(locationControl::stop);
                locationControl.start(new OnLocationUpdatedListener() {
                    @Override
                    public void onLocationUpdated(Location location) {
                        emitter.onNext(location);
                    }
                });
            }
        });
    }
}
