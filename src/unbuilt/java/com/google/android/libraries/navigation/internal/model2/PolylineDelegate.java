/*
 * Controls one polyline after it is added. It covers points, width, color, z-index, visibility,
 * clickability, pattern, tag, geodesic drawing, start and end caps, joint type and segments, plus
 * removal, an id and a remote equality check. Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.model2;

import android.os.RemoteException;

import com.google.android.gms.maps.model.Cap;
import com.google.android.libraries.navigation.internal.wrapper.MarkerIconHandle;

import java.util.List;

/** Polyline base delegate. */
public interface PolylineDelegate {
  void remove() throws RemoteException;

  String getId() throws RemoteException;

  /**
   * Points, pattern and segments are raw Lists with no element type checked by the compiler.
   */
  void setPoints(List points) throws RemoteException;

  List getPoints() throws RemoteException;

  void setWidth(float width) throws RemoteException;

  float getWidth() throws RemoteException;

  void setColor(int color) throws RemoteException;

  int getColor() throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  float getZIndex() throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  boolean isVisible() throws RemoteException;

  void setClickable(boolean clickable) throws RemoteException;

  boolean isClickable() throws RemoteException;

  void setPattern(List pattern) throws RemoteException;

  List getPattern() throws RemoteException;

  void setTag(MarkerIconHandle tag) throws RemoteException;

  MarkerIconHandle getTag() throws RemoteException;

  void setGeodesic(boolean geodesic) throws RemoteException;

  boolean isGeodesic() throws RemoteException;

  /**
   * The start and end caps are set separately, each as a Cap from the Maps model package.
   */
  void setStartCap(Cap cap) throws RemoteException;

  Cap getStartCap() throws RemoteException;

  void setEndCap(Cap endCap) throws RemoteException;

  Cap getEndCap() throws RemoteException;

  boolean equalsPolyline(PolylineDelegate polylineDelegate) throws RemoteException;

  void setJointType(int jointType) throws RemoteException;

  int getJointType() throws RemoteException;

  /**
   * getSegmentCount reports how many segments there are without returning the list.
   */
  void setSegments(List segmentTypes) throws RemoteException;

  List getSegments() throws RemoteException;

  int getSegmentCount() throws RemoteException;
}
