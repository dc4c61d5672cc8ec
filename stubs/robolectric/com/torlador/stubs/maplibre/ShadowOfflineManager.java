// Stand-in for MapLibre's native renderer in the offline manager (OfflineManager's native offline
// database): a plain Robolectric shadow that keeps the offline regions of this process, each with its
// definition and metadata, creates, lists and resets them, answers the cache calls at once, and
// stores no tiles.
package com.torlador.stubs.maplibre;

import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;
import com.mapbox.mapboxsdk.storage.FileSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

@Implements(OfflineManager.class)
public class ShadowOfflineManager {

  /** The offline database: regions in the order they were created. */
  static final List<OfflineRegion> regions = new ArrayList<>();
  private static long nextId = 1;

  @Resetter
  public static void reset() {
    regions.clear();
    nextId = 1;
    ReflectionHelpers.setStaticField(OfflineManager.class, "instance", null);
  }

  @Implementation
  protected void createOfflineRegion(
      FileSource fileSource,
      OfflineRegionDefinition definition,
      byte[] metadata,
      OfflineManager.CreateOfflineRegionCallback callback) {
    OfflineRegion region = ReflectionHelpers.callConstructor(
        OfflineRegion.class,
        ClassParameter.from(long.class, 0L),
        ClassParameter.from(FileSource.class, fileSource),
        ClassParameter.from(long.class, nextId++),
        ClassParameter.from(OfflineRegionDefinition.class, definition),
        ClassParameter.from(byte[].class, metadata));
    regions.add(region);
    callback.onCreate(region);
  }

  @Implementation
  protected void listOfflineRegions(FileSource fileSource, OfflineManager.ListOfflineRegionsCallback callback) {
    callback.onList(regions.toArray(new OfflineRegion[0]));
  }

  @Implementation
  protected void nativeResetDatabase(OfflineManager.FileSourceCallback callback) {
    regions.clear();
    callback.onSuccess();
  }

  @Implementation
  protected void nativePackDatabase(OfflineManager.FileSourceCallback callback) {
    callback.onSuccess();
  }

  @Implementation
  protected void nativeInvalidateAmbientCache(OfflineManager.FileSourceCallback callback) {
    callback.onSuccess();
  }

  @Implementation
  protected void nativeClearAmbientCache(OfflineManager.FileSourceCallback callback) {
    callback.onSuccess();
  }

  @Implementation
  protected void nativeSetMaximumAmbientCacheSize(long size, OfflineManager.FileSourceCallback callback) {
    callback.onSuccess();
  }
}
