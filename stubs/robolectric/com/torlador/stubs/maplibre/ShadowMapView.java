// Stand-in for MapLibre's native renderer in the MapView: a plain Robolectric shadow that builds no GL
// surface or renderer and puts StandInNativeMap where NativeMapView would be. MapView, MapboxMap, Style,
// UiSettings, Projection and LocationComponent then run as they are on that stand-in, which keeps the
// map's state and draws nothing.
package com.torlador.stubs.maplibre;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.StandInNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {

  @RealObject
  private MapView realMapView;

  @Implementation
  protected void initialiseDrawingSurface(MapboxMapOptions options) {
    StandInNativeMap.install(realMapView);
  }
}
