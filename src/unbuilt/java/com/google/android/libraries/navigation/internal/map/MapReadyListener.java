/*
 * Reports readiness or failure through two separate callbacks, each declaring RemoteException.
 */
package com.google.android.libraries.navigation.internal.map;

import android.os.RemoteException;

/** Map ready listener. */
public interface MapReadyListener {
  void onReady() throws RemoteException;

  void onFailure() throws RemoteException;
}
