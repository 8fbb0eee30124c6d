package com.google.android.libraries.navigation.internal.map;

import android.os.RemoteException;

/**
 * A listener to notifications sent by the map view.
 */
public interface MapViewListener {

  /**
   * Receives each event raised by the map view; onViewClosed marks the end of the view.
   */
  void onViewEvent(ViewEvent event) throws RemoteException;

  void onViewClosed() throws RemoteException;
}
