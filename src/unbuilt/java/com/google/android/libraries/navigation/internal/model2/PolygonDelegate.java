/*
 * Controls one polygon after it is added. It covers outer points and holes, stroke width, color,
 * joint type and pattern, fill, z-index, visibility, clickability, tag and geodesic drawing, plus
 * removal, an id and a remote equality check. Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.model2;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.wrapper.MarkerIconHandle;

import java.util.List;

/** Polygon base delegate. */
public interface PolygonDelegate {
  void remove() throws RemoteException;

  String getId() throws RemoteException;

  /**
   * Points, holes and stroke pattern are raw Lists, so element types are not checked at compile
   * time.
   */
  void setPoints(List points) throws RemoteException;

  List getPoints() throws RemoteException;

  /**
   * The hole list can also be counted through getHoleCount, without fetching it.
   */
  void setHoles(List holeDelegates) throws RemoteException;

  List getHoles() throws RemoteException;

  void setStrokeWidth(float strokeWidth) throws RemoteException;

  float getStrokeWidth() throws RemoteException;

  void setStrokeColor(int strokeColor) throws RemoteException;

  int getStrokeColor() throws RemoteException;

  /**
   * The read method paired with this setter is getStrokeJointTypeCount.
   */
  void setStrokeJointType(int strokeJointType) throws RemoteException;

  int getStrokeJointTypeCount() throws RemoteException;

  void setStrokePattern(List strokePattern) throws RemoteException;

  List getStrokePattern() throws RemoteException;

  void setFillColor(int fillColor) throws RemoteException;

  int getFillColor() throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  float getZIndex() throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  boolean isVisible() throws RemoteException;

  void setClickable(boolean clickable) throws RemoteException;

  boolean isClickable() throws RemoteException;

  void setTag(MarkerIconHandle tag) throws RemoteException;

  MarkerIconHandle getTag() throws RemoteException;

  void setGeodesic(boolean geodesic) throws RemoteException;

  boolean isGeodesic() throws RemoteException;

  /**
   * Compares against another PolygonDelegate through this interface instead of through
   * Object.equals.
   */
  boolean equalsPolygon(PolygonDelegate polygonDelegate) throws RemoteException;

  int getHoleCount() throws RemoteException;
}
