/*
 * Controls one circle after it has been added to the map. Center, radius, stroke, fill, z-index,
 * visibility, clickability and tag are each accessed through their own methods. There are also
 * removal, an id and a remote equality check. Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.model2;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.wrapper.MarkerIconHandle;

import java.util.List;

/** Circle base delegate. */
public interface CircleDelegate {
  void remove() throws RemoteException;

  String getId() throws RemoteException;

  void setCenter(LatLng center) throws RemoteException;

  LatLng getCenter() throws RemoteException;

  void setRadius(double radius) throws RemoteException;

  double getRadius() throws RemoteException;

  /**
   * A raw List with no element type, so the compiler does not check what the pattern holds.
   */
  void setStrokePattern(List strokePattern) throws RemoteException;

  List getStrokePattern() throws RemoteException;

  void setStrokeWidth(float strokeWidth) throws RemoteException;

  float getStrokeWidth() throws RemoteException;

  void setStrokeColor(int strokeColor) throws RemoteException;

  int getStrokeColor() throws RemoteException;

  void setFillColor(int fillColor) throws RemoteException;

  int getFillColor() throws RemoteException;

  /**
   * Read-only in this interface; no matching setter is declared.
   */
  int getStrokeJointType() throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  float getZIndex() throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  boolean isVisible() throws RemoteException;

  void setClickable(boolean clickable) throws RemoteException;

  boolean isClickable() throws RemoteException;

  void setTag(MarkerIconHandle tag) throws RemoteException;

  /**
   * Compares against another CircleDelegate through this interface instead of through
   * Object.equals.
   */
  boolean equalsCircle(CircleDelegate circleDelegate) throws RemoteException;

  /**
   * Returns the tag as a MarkerIconHandle, the same type that setTag accepts.
   */
  MarkerIconHandle getTagWrapper() throws RemoteException;
}
