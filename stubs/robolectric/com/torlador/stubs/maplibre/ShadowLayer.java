// Stand-in for MapLibre's native renderer, the part behind every style layer (Layer and the layer
// types the app and the location component create): a plain Robolectric shadow of the layer's native
// methods that keeps its id, source, source layer, filter, zoom range and the layout and paint
// properties as set, answers the getters from them, and draws nothing.
package com.torlador.stubs.maplibre;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.StandInNativeMap;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(Layer.class)
public class ShadowLayer implements StandInNativeMap.Styled {

  private String id;
  private String sourceId;
  private String sourceLayer = "";
  private JsonElement filter;
  private float minZoom = 0;
  private float maxZoom = 24;
  private final Map<String, Object> properties = new HashMap<>();

  /** A layout or paint property as last set (expressions as their JSON-like arrays), or null. */
  public Object getProperty(String name) {
    return properties.get(name);
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String sourceId() {
    return sourceId;
  }

  @Override
  public FeatureCollection features() {
    return null;
  }

  protected void initialize(String layerId, String sourceId) {
    this.id = layerId;
    this.sourceId = sourceId;
  }

  @Implementation
  protected String nativeGetId() {
    return id;
  }

  @Implementation
  protected String nativeGetSourceId() {
    return sourceId;
  }

  @Implementation
  protected Object nativeGetVisibility() {
    Object visibility = properties.get("visibility");
    return visibility == null ? "visible" : visibility;
  }

  @Implementation
  protected void nativeSetLayoutProperty(String name, Object value) {
    // Any name and value is kept as given, with no check against the layer type, whereas the
    // native layer converts the value against the style specification.
    properties.put(name, value);
  }

  @Implementation
  protected void nativeSetPaintProperty(String name, Object value) {
    properties.put(name, value);
  }

  @Implementation
  protected void nativeSetFilter(Object[] filter) {
    this.filter = new Gson().toJsonTree(filter);
  }

  @Implementation
  protected JsonElement nativeGetFilter() {
    return filter;
  }

  @Implementation
  protected void nativeSetSourceLayer(String sourceLayer) {
    this.sourceLayer = sourceLayer;
  }

  @Implementation
  protected String nativeGetSourceLayer() {
    return sourceLayer;
  }

  @Implementation
  protected float nativeGetMinZoom() {
    return minZoom;
  }

  @Implementation
  protected float nativeGetMaxZoom() {
    return maxZoom;
  }

  @Implementation
  protected void nativeSetMinZoom(float zoom) {
    minZoom = zoom;
  }

  @Implementation
  protected void nativeSetMaxZoom(float zoom) {
    maxZoom = zoom;
  }

  /** Each layer type hands its id and source to its own native initialize. */
  @Implements(SymbolLayer.class)
  public static class ShadowSymbolLayer extends ShadowLayer {
    @Implementation
    @Override
    protected void initialize(String layerId, String sourceId) {
      super.initialize(layerId, sourceId);
    }
  }

  @Implements(FillLayer.class)
  public static class ShadowFillLayer extends ShadowLayer {
    @Implementation
    @Override
    protected void initialize(String layerId, String sourceId) {
      super.initialize(layerId, sourceId);
    }
  }

  @Implements(LineLayer.class)
  public static class ShadowLineLayer extends ShadowLayer {
    @Implementation
    @Override
    protected void initialize(String layerId, String sourceId) {
      super.initialize(layerId, sourceId);
    }
  }

  @Implements(CircleLayer.class)
  public static class ShadowCircleLayer extends ShadowLayer {
    @Implementation
    @Override
    protected void initialize(String layerId, String sourceId) {
      super.initialize(layerId, sourceId);
    }
  }

  @Implements(RasterLayer.class)
  public static class ShadowRasterLayer extends ShadowLayer {
    @Implementation
    @Override
    protected void initialize(String layerId, String sourceId) {
      super.initialize(layerId, sourceId);
    }
  }

  @Implements(className = "com.mapbox.mapboxsdk.location.LocationIndicatorLayer")
  public static class ShadowLocationIndicatorLayer extends ShadowLayer {
    @Implementation
    protected void initialize(String layerId) {
      super.initialize(layerId, null);
    }
  }
}
