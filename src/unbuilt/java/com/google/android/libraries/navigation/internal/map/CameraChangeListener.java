/*
 * Receives the new CameraPosition whenever the camera changes, and may throw RemoteException to
 * its caller.
 */
package com.google.android.libraries.navigation.internal.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera change listener. */
public interface CameraChangeListener {
  void onCameraChanged(CameraPosition position) throws RemoteException;
}
