// Stand-in for MapLibre's native renderer (NativeMapView and the C++ map behind it), which can't load
// on a desktop JVM. It is a plain stand-in: it keeps the camera, the style's uri/json, sources, layers
// (in order), images and content padding, answers MapboxMap/Style/Transform/Projection from that
// state with Web Mercator arithmetic (512 px tiles, as the native map), reports style loads and
// camera changes to the MapView like the native map does, and draws nothing.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.ProjectedMeters;
import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.TransitionOptions;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.Source;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInNativeMap implements InvocationHandler {

  /** The state behind a shadowed layer or source that the native map reads. */
  public interface Styled {
    String id();

    String sourceId();

    FeatureCollection features();
  }

  private static final double TILE_SIZE = 512;
  private static final double EARTH_RADIUS = 6378137;

  private final MapView mapView;
  private final NativeMapView.StateCallback receiver;
  private final float pixelRatio;
  private final Handler handler = new Handler(Looper.getMainLooper());

  private LatLng target = new LatLng(0, 0);
  private double zoom;
  private double bearing;
  private double pitch;
  private double[] cameraPadding = new double[4];
  private double[] contentPadding = new double[4];
  private double minZoom = 0;
  private double maxZoom = 25.5;
  private double minPitch = 0;
  private double maxPitch = 60;
  private int width;
  private int height;
  private boolean destroyed;

  private String styleUri = "";
  private String styleJson = "";
  private boolean fullyLoaded;
  private final List<Layer> layers = new ArrayList<>();
  private final Map<String, Source> sources = new LinkedHashMap<>();
  private final Map<String, Image> images = new HashMap<>();
  private TransitionOptions transitionOptions;

  private StandInNativeMap(MapView mapView, float pixelRatio) {
    this.mapView = mapView;
    this.receiver = ReflectionHelpers.getField(mapView, "mapChangeReceiver");
    this.pixelRatio = pixelRatio;
    this.width = mapView.getWidth();
    this.height = mapView.getHeight();
  }

  /**
   * Takes the place of the GL surface and NativeMapView in the MapView: the surface reports itself
   * created at once, so MapView builds its MapboxMap on the next turn of the main looper.
   */
  public static void install(MapView mapView) {
    StandInNativeMap map = new StandInNativeMap(mapView, mapView.getPixelRatio());
    Object nativeMap = Proxy.newProxyInstance(
        NativeMap.class.getClassLoader(), new Class<?>[] {NativeMap.class}, map);
    ReflectionHelpers.setField(mapView, "nativeMapView", nativeMap);
    ReflectionHelpers.callInstanceMethod(mapView, "onSurfaceCreated");
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    Object[] a = args == null ? new Object[0] : args;
    switch (method.getName()) {
      // View and lifecycle.
      case "resizeView":
        width = (int) a[0];
        height = (int) a[1];
        return null;
      case "destroy":
        destroyed = true;
        return null;
      case "isDestroyed":
        return destroyed;
      case "getPixelRatio":
        return pixelRatio;

      // Camera.
      case "jumpTo":
        setCamera((LatLng) a[0], (double) a[1], (double) a[3], (double) a[2], (double[]) a[4]);
        cameraChanged(false);
        return null;
      case "easeTo":
      case "flyTo":
        // The camera takes its end values at once and the duration is not used; only the order of
        // the callbacks, reported on a later turn of the looper, resembles the animation the
        // native map would run.
        setCamera((LatLng) a[0], (double) a[1], (double) a[2], (double) a[3], (double[]) a[4]);
        cameraChanged(true);
        return null;
      case "moveBy": {
        PointF center = pixelForLatLng(target);
        target = latLngForPixel(new PointF(center.x - (float) (double) a[0], center.y - (float) (double) a[1]));
        cameraChanged((long) a[2] > 0);
        return null;
      }
      case "getCameraPosition":
        return cameraPosition();
      case "getCameraForLatLngBounds":
        return cameraForBounds((LatLngBounds) a[0], (int[]) a[1], (double) a[2], (double) a[3]);
      case "setVisibleCoordinateBounds": {
        RectF padding = (RectF) a[1];
        CameraPosition position = cameraForBounds(
            new LatLngBounds.Builder().includes(Arrays.asList((LatLng[]) a[0])).build(),
            new int[] {(int) padding.left, (int) padding.top, (int) padding.right, (int) padding.bottom},
            (double) a[2], pitch);
        setCamera(position.target, position.zoom, position.bearing, position.tilt, cameraPadding);
        cameraChanged((long) a[3] > 0);
        return null;
      }
      case "resetPosition":
        setCamera(new LatLng(0, 0), 0, 0, 0, new double[4]);
        cameraChanged(false);
        return null;
      case "setLatLng":
        target = (LatLng) a[0];
        cameraChanged((long) a[1] > 0);
        return null;
      case "getLatLng":
        return target;
      case "setPitch":
        pitch = clamp((double) a[0], minPitch, maxPitch);
        cameraChanged((long) a[1] > 0);
        return null;
      case "getPitch":
        return pitch;
      case "setZoom":
        zoom = clamp((double) a[0], minZoom, maxZoom);
        cameraChanged((long) a[2] > 0);
        return null;
      case "getZoom":
        return zoom;
      case "resetZoom":
        zoom = minZoom;
        cameraChanged(false);
        return null;
      case "setMinZoom":
        minZoom = (double) a[0];
        zoom = clamp(zoom, minZoom, maxZoom);
        return null;
      case "getMinZoom":
        return minZoom;
      case "setMaxZoom":
        maxZoom = (double) a[0];
        zoom = clamp(zoom, minZoom, maxZoom);
        return null;
      case "getMaxZoom":
        return maxZoom;
      case "setMinPitch":
        minPitch = (double) a[0];
        return null;
      case "getMinPitch":
        return minPitch;
      case "setMaxPitch":
        maxPitch = (double) a[0];
        return null;
      case "getMaxPitch":
        return maxPitch;
      case "setBearing":
        bearing = (double) a[0];
        cameraChanged((long) a[a.length - 1] > 0);
        return null;
      // The bearing is left as it is here, whereas the native map turns the camera about the given
      // points.
      case "rotateBy":
        return null;
      case "getBearing":
        return bearing;
      case "resetNorth":
        bearing = 0;
        cameraChanged(false);
        return null;
      case "setContentPadding":
        contentPadding = (double[]) a[0];
        return null;
      case "getContentPadding":
        return contentPadding;

      // Style.
      case "setStyleUri":
        loadStyle((String) a[0], "");
        return null;
      case "setStyleJson":
        loadStyle("", (String) a[0]);
        return null;
      case "getStyleUri":
        return styleUri;
      case "getStyleJson":
        return styleJson;
      case "isFullyLoaded":
        return fullyLoaded;
      case "addLayer":
        addLayer((Layer) a[0], layers.size());
        return null;
      case "addLayerBelow":
        addLayer((Layer) a[0], indexOfLayer((String) a[1]));
        return null;
      case "addLayerAbove": {
        int index = indexOfLayer((String) a[1]);
        addLayer((Layer) a[0], index < 0 ? index : index + 1);
        return null;
      }
      case "addLayerAt":
        addLayer((Layer) a[0], (int) a[1] > layers.size() ? -1 : (int) a[1]);
        return null;
      case "getLayers":
        return new ArrayList<>(layers);
      case "getLayer": {
        int index = indexOfLayer((String) a[0]);
        return index < 0 ? null : layers.get(index);
      }
      case "removeLayer":
        return a[0] instanceof Layer ? layers.remove(a[0]) : removeLayerAt(indexOfLayer((String) a[0]));
      case "removeLayerAt":
        return removeLayerAt((int) a[0]);
      case "addSource": {
        Source source = (Source) a[0];
        if (sources.containsKey(source.getId())) {
          throw new CannotAddSourceException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
        return null;
      }
      case "getSources":
        return new ArrayList<>(sources.values());
      case "getSource":
        return sources.get((String) a[0]);
      case "removeSource": {
        String id = a[0] instanceof Source ? ((Source) a[0]).getId() : (String) a[0];
        // The native map keeps a source while a layer still draws from it.
        for (Layer layer : layers) {
          if (id.equals(styled(layer).sourceId())) {
            return false;
          }
        }
        return sources.remove(id) != null;
      }
      case "setTransitionOptions":
        transitionOptions = (TransitionOptions) a[0];
        return null;
      case "getTransitionOptions":
        return transitionOptions;
      case "addImages":
        for (Image image : (Image[]) a[0]) {
          images.put(ReflectionHelpers.<String>getField(image, "name"), image);
        }
        return null;
      case "getImage":
        return bitmap(images.get((String) a[0]));
      case "removeImage":
        images.remove((String) a[0]);
        return null;

      // Projection and queries.
      case "pixelForLatLng":
        return pixelForLatLng((LatLng) a[0]);
      case "latLngForPixel":
        return latLngForPixel((PointF) a[0]);
      case "pixelsForLatLngs":
        convert((double[]) a[0], (double[]) a[1], true);
        return null;
      case "latLngsForPixels":
        convert((double[]) a[0], (double[]) a[1], false);
        return null;
      case "getVisibleCoordinateBounds": {
        LatLng northWest = latLngForPixel(new PointF(0, 0));
        LatLng southEast = latLngForPixel(new PointF(width, height));
        double[] output = (double[]) a[0];
        output[0] = northWest.getLatitude();
        output[1] = southEast.getLongitude();
        output[2] = southEast.getLatitude();
        output[3] = northWest.getLongitude();
        return null;
      }
      case "getMetersPerPixelAtLatitude":
        return Math.cos(Math.toRadians((double) a[0])) * 2 * Math.PI * EARTH_RADIUS
            / worldSize();
      case "projectedMetersForLatLng": {
        LatLng latLng = (LatLng) a[0];
        return new ProjectedMeters(
            EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latLng.getLatitude()) / 2)),
            EARTH_RADIUS * Math.toRadians(latLng.getLongitude()));
      }
      case "latLngForProjectedMeters": {
        ProjectedMeters meters = (ProjectedMeters) a[0];
        return new LatLng(
            Math.toDegrees(2 * Math.atan(Math.exp(meters.getNorthing() / EARTH_RADIUS)) - Math.PI / 2),
            Math.toDegrees(meters.getEasting() / EARTH_RADIUS));
      }
      case "queryRenderedFeatures":
        // A filter expression passed after the layer ids is not applied here, unlike in the native
        // map.
        return queryRenderedFeatures(a[0], (String[]) a[1]);
      case "getDensityDependantRectangle":
        // The rectangle comes back unchanged, whereas NativeMapView divides each of its edges by
        // the pixel ratio.
        return a[0];
      case "addSnapshotCallback": {
        MapboxMap.SnapshotReadyCallback callback = (MapboxMap.SnapshotReadyCallback) a[0];
        // The snapshot is a blank bitmap the size of the view (at least 1 by 1 pixel), not a
        // picture of the map.
        Bitmap snapshot = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        handler.post(() -> callback.onSnapshotReady(snapshot));
        return null;
      }
      default:
        // Rendering, annotations, debug and network switches: nothing to keep.
        return defaultValue(method.getReturnType(), a);
    }
  }

  // region Camera

  /** As in the native map, -1 (and a null target or padding) leaves that part of the camera as it is. */
  private void setCamera(LatLng target, double zoom, double bearing, double pitch, double[] padding) {
    if (target != null) {
      this.target = target;
    }
    if (zoom != -1) {
      this.zoom = clamp(zoom, minZoom, maxZoom);
    }
    if (bearing != -1) {
      this.bearing = bearing;
    }
    if (pitch != -1) {
      this.pitch = clamp(pitch, minPitch, maxPitch);
    }
    if (padding != null) {
      this.cameraPadding = padding;
    }
  }

  private CameraPosition cameraPosition() {
    return new CameraPosition.Builder()
        .target(target).zoom(zoom).bearing(bearing).tilt(pitch).padding(cameraPadding).build();
  }

  /** Like the native map, an animated change reports back on a later turn of the main looper. */
  private void cameraChanged(boolean animated) {
    receiver.onCameraWillChange(animated);
    if (animated) {
      handler.post(() -> {
        receiver.onCameraIsChanging();
        receiver.onCameraDidChange(true);
      });
    } else {
      receiver.onCameraDidChange(false);
    }
  }

  private CameraPosition cameraForBounds(LatLngBounds bounds, int[] padding, double bearing, double pitch) {
    double west = x(bounds.getLonWest(), 0);
    double east = x(bounds.getLonEast(), 0);
    double north = y(bounds.getLatNorth(), 0);
    double south = y(bounds.getLatSouth(), 0);
    double availableWidth = Math.max(width - padding[0] - padding[2], 1);
    double availableHeight = Math.max(height - padding[1] - padding[3], 1);
    double scale = Math.min(availableWidth / Math.max(east - west, 1e-9), availableHeight / Math.max(south - north, 1e-9));
    double fitZoom = clamp(Math.log(scale) / Math.log(2), minZoom, maxZoom);
    LatLng center = new LatLng(latitude((north + south) / 2, 0), longitude((west + east) / 2, 0));
    return new CameraPosition.Builder().target(center).zoom(fitZoom).bearing(bearing).tilt(pitch).build();
  }

  private double worldSize() {
    return TILE_SIZE * Math.pow(2, zoom) * pixelRatio;
  }

  private double x(double longitude, double zoomDelta) {
    return (longitude + 180) / 360 * TILE_SIZE * pixelRatio * Math.pow(2, zoomDelta);
  }

  private double y(double latitude, double zoomDelta) {
    double sin = Math.sin(Math.toRadians(clamp(latitude, -85.0511287798, 85.0511287798)));
    return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE_SIZE * pixelRatio * Math.pow(2, zoomDelta);
  }

  private double longitude(double x, double zoomDelta) {
    return x / (TILE_SIZE * pixelRatio * Math.pow(2, zoomDelta)) * 360 - 180;
  }

  private double latitude(double y, double zoomDelta) {
    double n = Math.PI - 2 * Math.PI * y / (TILE_SIZE * pixelRatio * Math.pow(2, zoomDelta));
    return Math.toDegrees(Math.atan(Math.sinh(n)));
  }

  /**
   * Bearing, pitch and content padding play no part in this projection, so its positions agree
   * with the native map's only for a camera that is north-up, untilted and unpadded.
   */
  private PointF pixelForLatLng(LatLng latLng) {
    return new PointF(
        (float) (x(latLng.getLongitude(), zoom) - x(target.getLongitude(), zoom) + width / 2.0),
        (float) (y(latLng.getLatitude(), zoom) - y(target.getLatitude(), zoom) + height / 2.0));
  }

  private LatLng latLngForPixel(PointF pixel) {
    return new LatLng(
        latitude(y(target.getLatitude(), zoom) + pixel.y - height / 2.0, zoom),
        longitude(x(target.getLongitude(), zoom) + pixel.x - width / 2.0, zoom)).wrap();
  }

  /** Pairs of latitude/longitude to pairs of x/y, or back. */
  private void convert(double[] input, double[] output, boolean toPixels) {
    for (int i = 0; i + 1 < input.length; i += 2) {
      if (toPixels) {
        PointF pixel = pixelForLatLng(new LatLng(input[i], input[i + 1]));
        output[i] = pixel.x;
        output[i + 1] = pixel.y;
      } else {
        LatLng latLng = latLngForPixel(new PointF((float) input[i], (float) input[i + 1]));
        output[i] = latLng.getLatitude();
        output[i + 1] = latLng.getLongitude();
      }
    }
  }

  private static double clamp(double value, double min, double max) {
    return Math.max(min, Math.min(max, value));
  }

  // endregion

  // region Style

  /** A new style replaces the old one's sources, layers and images, then reports itself loaded. */
  private void loadStyle(String uri, String json) {
    styleUri = uri;
    styleJson = json;
    fullyLoaded = false;
    layers.clear();
    sources.clear();
    images.clear();
    receiver.onWillStartLoadingMap();
    handler.post(() -> {
      if (destroyed) {
        return;
      }
      fullyLoaded = true;
      receiver.onDidFinishLoadingStyle();
      receiver.onDidFinishLoadingMap();
      receiver.onDidBecomeIdle();
    });
  }

  private void addLayer(Layer layer, int index) {
    String id = styled(layer).id();
    if (indexOfLayer(id) >= 0) {
      throw new CannotAddLayerException("Layer " + id + " already exists");
    }
    if (index < 0) {
      throw new CannotAddLayerException("Could not find the layer to add " + id + " next to");
    }
    layers.add(index, layer);
  }

  private int indexOfLayer(String id) {
    for (int i = 0; i < layers.size(); i++) {
      if (styled(layers.get(i)).id().equals(id)) {
        return i;
      }
    }
    return -1;
  }

  private boolean removeLayerAt(int index) {
    if (index < 0 || index >= layers.size()) {
      return false;
    }
    layers.remove(index);
    return true;
  }

  private static Bitmap bitmap(Image image) {
    if (image == null) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(
        ReflectionHelpers.<Integer>getField(image, "width"),
        ReflectionHelpers.<Integer>getField(image, "height"),
        Bitmap.Config.ARGB_8888);
    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(ReflectionHelpers.<byte[]>getField(image, "buffer")));
    return bitmap;
  }

  /**
   * Nothing is rendered, so the features "rendered" at a point or in a box are those of the GeoJSON
   * points on the named layers (all layers when none is named) whose position falls there.
   */
  private List<Feature> queryRenderedFeatures(Object area, String[] layerIds) {
    RectF box = area instanceof RectF
        ? (RectF) area
        : new RectF(((PointF) area).x, ((PointF) area).y, ((PointF) area).x, ((PointF) area).y);
    List<String> wanted = layerIds == null ? new ArrayList<>() : Arrays.asList(layerIds);
    List<Feature> found = new ArrayList<>();
    for (int i = layers.size() - 1; i >= 0; i--) {
      Styled layer = styled(layers.get(i));
      Source source = sources.get(layer.sourceId());
      if ((!wanted.isEmpty() && !wanted.contains(layer.id())) || source == null) {
        continue;
      }
      FeatureCollection collection = styled(source).features();
      if (collection == null || collection.features() == null) {
        continue;
      }
      for (Feature feature : collection.features()) {
        if (feature.geometry() instanceof Point) {
          Point point = (Point) feature.geometry();
          PointF pixel = pixelForLatLng(new LatLng(point.latitude(), point.longitude()));
          if (pixel.x >= box.left && pixel.x <= box.right && pixel.y >= box.top && pixel.y <= box.bottom) {
            found.add(feature);
          }
        }
      }
    }
    return found;
  }

  private static Styled styled(Object layerOrSource) {
    return (Styled) Shadow.extract(layerOrSource);
  }

  // endregion

  private static Object defaultValue(Class<?> type, Object[] args) {
    if (type == boolean.class) {
      return false;
    } else if (type == int.class) {
      return 0;
    } else if (type == long.class) {
      return 0L;
    } else if (type == float.class) {
      return 0f;
    } else if (type == double.class) {
      return 0.0;
    } else if (type == long[].class) {
      // Annotation ids come back as zeros, one per item in the list, where the native map gives
      // each added annotation an id of its own.
      return new long[args.length > 0 && args[0] instanceof List ? ((List<?>) args[0]).size() : 0];
    }
    return null;
  }
}
