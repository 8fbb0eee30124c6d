/*
 * Builds marker styling inputs one at a time. Each method takes a single value (bitmap, title,
 * snippet, label, horizontal anchor, color or PinConfig) and returns a MarkerIconHandle.
 * getDefaultIcon takes no input. Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.model2;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.maps.model.PinConfig;
import com.google.android.libraries.navigation.internal.wrapper.MarkerIconHandle;

/** Marker styling helper delegate. */
public interface MarkerStyleDelegate {

  MarkerIconHandle setIconBitmap(Bitmap bitmap) throws RemoteException;

  MarkerIconHandle setTitleText(String titleText)
      throws RemoteException;

  MarkerIconHandle setSnippetText(String snippetText)
      throws RemoteException;

  MarkerIconHandle setLabel(String label)
      throws RemoteException;

  /**
   * Sets only the u part of the anchor; no v setter is declared here.
   */
  MarkerIconHandle setAnchorU(float anchorU) throws RemoteException;

  MarkerIconHandle setColor(int color) throws RemoteException;

  MarkerIconHandle getDefaultIcon() throws RemoteException;

  MarkerIconHandle setPinConfig(
      PinConfig pinConfig) throws RemoteException;
}
