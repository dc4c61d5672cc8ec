// Stand-in for MapLibre's native renderer, the part behind every style source (Source, GeoJsonSource,
// VectorSource, RasterSource): a plain Robolectric shadow of the source's native methods that keeps its id, its url
// (or tile set) and, for GeoJSON, the features as set, answers the getters from them, and draws
// nothing.
package com.torlador.stubs.maplibre;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.maps.StandInNativeMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.style.sources.VectorSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;

@Implements(Source.class)
public class ShadowSource implements StandInNativeMap.Styled {

  protected String id;
  protected String url;
  protected FeatureCollection features;

  @Override
  public String id() {
    return id;
  }

  @Override
  public String sourceId() {
    return null;
  }

  /** The GeoJSON features as last set, or null. */
  @Override
  public FeatureCollection features() {
    return features;
  }

  @Implementation
  protected String nativeGetId() {
    return id;
  }

  @Implements(GeoJsonSource.class)
  public static class ShadowGeoJsonSource extends ShadowSource {

    @Implementation
    protected void initialize(String layerId, Object options) {
      this.id = layerId;
    }

    @Implementation
    protected void nativeSetUrl(String url) {
      this.url = url;
    }

    @Implementation
    protected String nativeGetUrl() {
      return url;
    }

    @Implementation
    protected void nativeSetGeoJsonString(String geoJson) {
      this.features = FeatureCollection.fromJson(geoJson);
    }

    @Implementation
    protected void nativeSetFeatureCollection(FeatureCollection features) {
      this.features = features;
    }

    @Implementation
    protected void nativeSetFeature(Feature feature) {
      this.features = FeatureCollection.fromFeatures(Collections.singletonList(feature));
    }

    @Implementation
    protected void nativeSetGeometry(Geometry geometry) {
      this.features = FeatureCollection.fromFeatures(Collections.singletonList(Feature.fromGeometry(geometry)));
    }

    @Implementation
    protected Feature[] querySourceFeatures(Object[] filter) {
      // The filter is ignored and every feature set on the source comes back, unlike the native
      // query, which returns only the features that match the filter.
      return features == null ? new Feature[0] : features.features().toArray(new Feature[0]);
    }
  }

  @Implements(VectorSource.class)
  public static class ShadowVectorSource extends ShadowSource {

    @Implementation
    protected void initialize(String layerId, Object urlOrTileSet) {
      this.id = layerId;
      this.url = urlOrTileSet instanceof String ? (String) urlOrTileSet : null;
    }

    @Implementation
    protected String nativeGetUrl() {
      return url;
    }
  }

  @Implements(RasterSource.class)
  public static class ShadowRasterSource extends ShadowSource {

    @Implementation
    protected void initialize(String layerId, Object urlOrTileSet, int tileSize) {
      this.id = layerId;
      this.url = urlOrTileSet instanceof String ? (String) urlOrTileSet : null;
    }

    @Implementation
    protected String nativeGetUrl() {
      return url;
    }
  }
}
