/*
 * Exposes a text overlay's shown state, title and snippet. It also accepts an OverlayTag and lets
 * TextOverlayListener instances be added and removed by the same reference.
 */
package com.google.android.libraries.navigation.internal.model2;

import android.os.RemoteException;

/** TextOverlayDelegate base delegate. */
public interface TextOverlayDelegate {
  boolean isShown() throws RemoteException;

  String getTitle() throws RemoteException;

  String getSnippet() throws RemoteException;

  void setTag(OverlayTag tag) throws RemoteException;

  void addListener(TextOverlayListener listener) throws RemoteException;

  void removeListener(TextOverlayListener listener) throws RemoteException;
}
