/*
 * Controls one ground overlay after it is added. It covers size, bounds, position, bearing,
 * z-index, visibility, transparency, clickability, image and tag, plus removal, an id, equality
 * and a hash code. Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.model2;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.navigation.internal.wrapper.MarkerIconHandle;

/** Ground overlay base delegate. */
public interface GroundOverlayDelegate {
  void remove() throws RemoteException;

  String getId() throws RemoteException;

  void setWidth(float width) throws RemoteException;

  /**
   * Size can be set three ways: width alone, width and height, or LatLngBounds. getBounds,
   * getWidth and getHeight read the result.
   */
  void setDimensions(float width, float height) throws RemoteException;

  void setDimensionsFromBounds(LatLngBounds bounds) throws RemoteException;

  LatLngBounds getBounds() throws RemoteException;

  float getWidth() throws RemoteException;

  float getHeight() throws RemoteException;

  void setPosition(LatLng position) throws RemoteException;

  LatLng getPosition() throws RemoteException;

  void setBearing(float bearing) throws RemoteException;

  float getBearing() throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  float getZIndex() throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  boolean isVisible() throws RemoteException;

  void setTransparency(float transparency) throws RemoteException;

  float getTransparency() throws RemoteException;

  void setClickable(boolean clickable) throws RemoteException;

  boolean isClickable() throws RemoteException;

  /**
   * Both the image and the tag are passed as MarkerIconHandle.
   */
  void setImage(MarkerIconHandle image) throws RemoteException;

  void setTag(MarkerIconHandle userData) throws RemoteException;

  MarkerIconHandle getTag() throws RemoteException;

  /**
   * Together with getHashCode, this provides equality across the remote interface. Keep the two
   * consistent so that overlays which compare equal report the same hash.
   */
  boolean equalsGroundOverlay(GroundOverlayDelegate groundOverlayDelegate) throws RemoteException;

  int getHashCode() throws RemoteException;
}
