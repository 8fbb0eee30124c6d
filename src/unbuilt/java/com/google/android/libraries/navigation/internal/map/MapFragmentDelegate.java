/*
 * Mirrors the fragment lifecycle as remote calls: create, inflate, view creation, start, resume,
 * pause, stop, view destruction, destruction and detach. It also covers state saving, low memory
 * and asynchronous map retrieval. Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.map;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.libraries.navigation.internal.wrapper.MarkerIconHandle;

/** A map fragment delegate that can be remotely called. */
public interface MapFragmentDelegate {

  void onCreate(Bundle savedInstanceState) throws RemoteException;

  /**
   * Takes an InfoWindowAdapter as its only argument.
   */
  void getMapAsync(InfoWindowAdapter infoWindowAdapter)
      throws RemoteException;

  /**
   * Receives the parent view and returns the created view, both as MarkerIconHandle.
   */
  MarkerIconHandle onCreateView(
      MarkerIconHandle parentView, Bundle savedInstanceState)
      throws RemoteException;

   void onStart() throws RemoteException;

   void onResume() throws RemoteException;

  void onInflate(
      GoogleMapOptions googleMapOptions)
      throws RemoteException;

   void onPause() throws RemoteException;

   void onStop() throws RemoteException;

   void onDestroyView() throws RemoteException;

   void onDestroy() throws RemoteException;

  void onSaveInstanceState(Bundle bundle) throws RemoteException;

   void onLowMemory() throws RemoteException;

   void onDetach() throws RemoteException;
}
