/*
 * Declares the map operations that a host calls through. They include setters and getters for
 * display flags, zoom limits, padding, color scheme and style, and one setter for each listener
 * type covering camera, click, indoor and overlay events. Factory methods take an options object
 * and return a delegate for the new shape. There are also camera moves and animations. Every
 * method declares the checked RemoteException, so each call can fail remotely and callers must
 * catch or propagate it. Once a shape has been added, it is read and changed through the delegate
 * that its add method returned, not through this interface.
 */
package com.google.android.libraries.navigation.internal.map;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.FollowMyLocationOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapColorScheme;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.libraries.navigation.internal.routing.MyLocationSource;
import com.google.android.libraries.navigation.internal.model2.CircleDelegate;
import com.google.android.libraries.navigation.internal.model2.GroundOverlayDelegate;
import com.google.android.libraries.navigation.internal.model2.TextOverlayDelegate;
import com.google.android.libraries.navigation.internal.wrapper.MarkerIconHandle;

/** Delegates away the API of the GoogleMap class. */
public interface MapDelegate {
  void clear() throws RemoteException;

  void setBuildingsEnabled(boolean enabled) throws RemoteException;

  void setContentDescription(String description) throws RemoteException;

  void setOnMapLoadedCallback(MapLoadedCallback mapLoadedCallback) throws RemoteException;

  /**
   * Takes a LatLngBounds that limits where the camera target may be placed.
   */
  void setLatLngBoundsForCameraTarget(LatLngBounds bounds) throws RemoteException;

  void setMapColorScheme(@MapColorScheme int colorScheme) throws RemoteException;

  /**
   * A plain int with no annotation, unlike the color scheme. getMapType returns it.
   */
  void setMapType(int mapType) throws RemoteException;

  /**
   * Pairs with setMaxZoomPreference. getMinZoomLevel and getMaxZoomLevel are separate reads that
   * return floats.
   */
  void setMinZoomPreference(float minZoom) throws RemoteException;

  void setMaxZoomPreference(float maxZoom) throws RemoteException;

  void setTrafficEnabled(boolean enabled) throws RemoteException;

  /**
   * Deprecated, while its getter isIndoorEnabled is not.
   */
  @Deprecated
  void setIndoorEnabled(boolean enabled) throws RemoteException;

  /**
   * Listeners are registered through setters, one for each event type. This interface has no
   * separate remove methods.
   */
  void setOnCameraChangeListener(CameraChangeListener listener) throws RemoteException;

  void setOnCameraMoveListener(CameraMoveListener listener) throws RemoteException;

  void setOnCameraIdleListener(CameraIdleListener listener) throws RemoteException;

  void setOnCameraMoveStartedListener(CameraMoveStartedListener listener) throws RemoteException;

  void setOnMapClickListener(MapClickListener listener) throws RemoteException;

  void setOnMapLongClickListener(MapLongClickListener listener) throws RemoteException;

  void setOnMapReadyListener(MapReadyListener listener) throws RemoteException;

  void setOnMarkerDragListener(MarkerDragListener listener) throws RemoteException;

  void setOnPoiClickListener(PoiClickListener listener) throws RemoteException;

  void setOnIndoorStateListener(IndoorStateListener listener) throws RemoteException;

  void setOnMyLocationButtonListener(MyLocationButtonListener listener) throws RemoteException;

  void setOnInfoWindowClickListener(InfoWindowClickListener listener) throws RemoteException;

  void setOnGroundOverlayClickListener(GroundOverlayClickListener listener) throws RemoteException;

  void setOnPolylineClickListener(PolylineClickListener listener) throws RemoteException;

  void setOnPolygonClickListener(PolygonClickListener listener) throws RemoteException;

  float getMinZoomLevel() throws RemoteException;

  void setOnCircleClickListener(CircleClickListener listener) throws RemoteException;

  void setOnTileOverlayClickListener(TileOverlayClickListener listener) throws RemoteException;

  void setOnFeatureClickListener(FeatureClickListener listener) throws RemoteException;

  void setOnIndoorBuildingFocusListener(IndoorBuildingFocusListener listener)
      throws RemoteException;

  void setOnInfoWindowLongClickListener(InfoWindowLongClickListener listener)
      throws RemoteException;

  void setOnInfoWindowCloseListener(InfoWindowCloseListener listener) throws RemoteException;

  void setOnMapSelectionListener(MapSelectionListener listener) throws RemoteException;

  void setOnCameraMoveCanceledListener(
      CameraMoveCanceledListener listener) throws RemoteException;

  /**
   * Four int insets in the order left, top, right, bottom. Swapping the arguments changes the
   * wrong edge.
   */
  void setPadding(int left, int top, int right, int bottom) throws RemoteException;

  void setMyLocationEnabled(boolean enabled) throws RemoteException;

  /**
   * Takes the MapContext and a MarkerIconHandle together in a single call.
   */
  void initialize(MapContext mapContext,
      MarkerIconHandle markerIconHandle)
      throws RemoteException;

  /**
   * Declared separately from clear(); the interface does not connect the two calls.
   */
  void resetMap() throws RemoteException;

  boolean isBuildingsEnabled() throws RemoteException;

  boolean isTrafficEnabled() throws RemoteException;

  boolean isMyLocationEnabled() throws RemoteException;

  boolean isIndoorEnabled() throws RemoteException;

  @Deprecated
  boolean isIndoorLevelPickerEnabled() throws RemoteException;

  boolean isMapLoaded() throws RemoteException;

  /**
   * Unlike setMyLocationEnabled, returns a boolean that callers can check.
   */
  boolean setLocationSourceEnabled(boolean enabled)
      throws RemoteException;

  /**
   * Returns a boolean that callers can check after passing MapStyleOptions.
   */
  boolean setMapStyle(MapStyleOptions styleOptions) throws RemoteException;

  /**
   * Deprecated; its parameter type comes from the com.google.android.gms.maps package.
   */
  @Deprecated
  void setLocationSource(com.google.android.gms.maps.t_2 source) throws RemoteException;

  float getMaxZoomLevel() throws RemoteException;

  @MapColorScheme
  int getMapColorScheme() throws RemoteException;

  int getMapType() throws RemoteException;

  /**
   * Returns an android.location.Location rather than a Maps model type.
   */
  Location getMyLocation() throws RemoteException;

  /**
   * Returns further delegates; UI settings and projection are reached through their own
   * interfaces.
   */
  UiSettingsDelegate getUiSettings() throws RemoteException;

  ProjectionDelegate getProjection() throws RemoteException;

  CameraPosition getCameraPosition() throws RemoteException;

  /**
   * Each add method turns an options object into a delegate. That delegate is then used to read,
   * change and remove the shape.
   */
  CircleDelegate addCircle(CircleOptions circleOptions) throws RemoteException;

  /**
   * Returns a TextOverlayDelegate rather than a feature-layer type, so callers get only text
   * overlay operations.
   */
  TextOverlayDelegate addFeatureLayer(
      FeatureLayerOptions featureLayerOptions) throws RemoteException;

  GroundOverlayDelegate addGroundOverlay(
      GroundOverlayOptions groundOverlayOptions)
      throws RemoteException;

  com.google.android.libraries.navigation.internal.model2.IndoorBuildingDelegate getFocusedBuilding() throws RemoteException;

  /**
   * Returns a FlagDelegate, whose only method is isEnabled.
   */
  com.google.android.libraries.navigation.internal.model2.FlagDelegate getIndoorLevelPicker()
      throws RemoteException;

  com.google.android.libraries.navigation.internal.model2.MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;

  com.google.android.libraries.navigation.internal.model2.PolygonDelegate addPolygon(
      PolygonOptions polygonOptions) throws RemoteException;

  com.google.android.libraries.navigation.internal.model2.PolylineDelegate addPolyline(
      PolylineOptions polylineOptions)
      throws RemoteException;

  com.google.android.libraries.navigation.internal.model2.TileOverlayDelegate addTileOverlay(
      TileOverlayOptions tileOverlayOptions)
      throws RemoteException;

  /**
   * Both moveCamera and moveCameraAnimated take a CameraUpdate, while the animateCamera methods
   * take a MarkerIconHandle.
   */
  void moveCamera(CameraUpdate cameraUpdate) throws RemoteException;

  /**
   * The three animate methods form a sequence: plain, with a CameraAnimationCallback, and with a
   * duration in milliseconds plus the callback.
   */
  void animateCamera(MarkerIconHandle wrapper)
      throws RemoteException;

  void animateCameraWithCallback(MarkerIconHandle wrapper,
      CameraAnimationCallback callback) throws RemoteException;

  void animateCameraWithDurationAndCallback(MarkerIconHandle wrapper,
      int durationMs, CameraAnimationCallback callback) throws RemoteException;

  void stopAnimation() throws RemoteException;

  /**
   * Takes a MyLocationSource from the routing package together with FollowMyLocationOptions.
   */
  void startFollowingMyLocation(MyLocationSource source, FollowMyLocationOptions options) throws RemoteException;

  void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException;

  void attachOverlay(MarkerIconHandle wrapper)
      throws RemoteException;

  void moveCameraAnimated(CameraUpdate update) throws RemoteException;
}
