// Stand-in for MapLibre's native renderer in an offline region (OfflineRegion's native side): a plain
// Robolectric shadow over the regions ShadowOfflineManager keeps. A download has no tiles to fetch, so
// it completes as soon as it is made active, and an observer set while it is active hears so at once;
// status, metadata updates, invalidation and deletion are answered from the kept state.
package com.torlador.stubs.maplibre;

import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(OfflineRegion.class)
public class ShadowOfflineRegion {

  @RealObject
  private OfflineRegion realRegion;
  private OfflineRegion.OfflineRegionObserver observer;
  private int downloadState = OfflineRegion.STATE_INACTIVE;

  @Implementation
  protected void setOfflineRegionObserver(OfflineRegion.OfflineRegionObserver observer) {
    this.observer = observer;
    if (downloadState == OfflineRegion.STATE_ACTIVE && observer != null) {
      observer.onStatusChanged(status());
    }
  }

  @Implementation
  protected void setOfflineRegionDownloadState(int state) {
    downloadState = state;
    if (state == OfflineRegion.STATE_ACTIVE && observer != null) {
      observer.onStatusChanged(status());
    }
  }

  @Implementation
  protected void getOfflineRegionStatus(OfflineRegion.OfflineRegionStatusCallback callback) {
    callback.onStatus(status());
  }

  @Implementation
  protected void deleteOfflineRegion(OfflineRegion.OfflineRegionDeleteCallback callback) {
    ShadowOfflineManager.regions.remove(realRegion);
    callback.onDelete();
  }

  @Implementation
  protected void updateOfflineRegionMetadata(
      byte[] metadata, OfflineRegion.OfflineRegionUpdateMetadataCallback callback) {
    callback.onUpdate(metadata);
  }

  @Implementation
  protected void invalidateOfflineRegion(OfflineRegion.OfflineRegionInvalidateCallback callback) {
    callback.onInvalidate();
  }

  /** Nothing is required, so everything required is complete. */
  private OfflineRegionStatus status() {
    return ReflectionHelpers.callConstructor(
        OfflineRegionStatus.class,
        ClassParameter.from(int.class, downloadState),
        ClassParameter.from(long.class, 0L),
        ClassParameter.from(long.class, 0L),
        ClassParameter.from(long.class, 0L),
        ClassParameter.from(long.class, 0L),
        ClassParameter.from(long.class, 0L),
        ClassParameter.from(boolean.class, true));
  }
}
