/*
 * Controls one marker after it is added. It covers position, z-index, info window display and
 * anchor, visibility, title, snippet, flatness, rotation, alpha, anchor, dragging, icon and tag,
 * plus removal, an id, a rank and a remote equality check. Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.model2;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.wrapper.MarkerIconHandle;

/** Marker base delegate. */
public interface MarkerDelegate {
  void remove() throws RemoteException;

  void setPosition(LatLng latlng) throws RemoteException;

  LatLng getPosition() throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  float getZIndex() throws RemoteException;

  /**
   * showInfoWindow and hideInfoWindow change the state that isInfoWindowShown reads.
   */
  void showInfoWindow() throws RemoteException;

  void hideInfoWindow() throws RemoteException;

  boolean isInfoWindowShown() throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  boolean isVisible() throws RemoteException;

  boolean equalsMarker(MarkerDelegate markerDelegate) throws RemoteException;

  void setTag(MarkerIconHandle tag) throws RemoteException;

  MarkerIconHandle getTag() throws RemoteException;

  String getId() throws RemoteException;

  void setSnippet(String snippet) throws RemoteException;

  String getSnippet() throws RemoteException;

  void setTitle(String title) throws RemoteException;

  String getTitle() throws RemoteException;

  void setFlat(boolean flat) throws RemoteException;

  boolean isFlat() throws RemoteException;

  void setRotation(float rotation) throws RemoteException;

  float getRotation() throws RemoteException;

  void setAlpha(float alpha) throws RemoteException;

  float getAlpha() throws RemoteException;

  /**
   * Takes two floats as a u, v pair. setInfoWindowAnchor uses the same pair form.
   */
  void setAnchor(float anchorU, float anchorV) throws RemoteException;

  void setDraggable(boolean draggable) throws RemoteException;

  boolean isDraggable() throws RemoteException;

  void setInfoWindowAnchor(float anchorU, float anchorV) throws RemoteException;

  /**
   * Info window content, icon and tag are all passed as MarkerIconHandle.
   */
  void setInfoWindowContent(MarkerIconHandle infoWindowContent) throws RemoteException;

  void setIcon(MarkerIconHandle icon) throws RemoteException;

  MarkerIconHandle getIcon() throws RemoteException;

  /**
   * Returns an int with no matching setter in this interface.
   */
  int getRank() throws RemoteException;
}
