/*
 * Controls one tile overlay. It covers z-index, visibility, fade-in and transparency, plus
 * removal, clearing the tile cache, tile size, an id and remote equality. Every method declares
 * RemoteException.
 */
package com.google.android.libraries.navigation.internal.model2;

import android.os.RemoteException;

/** Tile Overlay base delegate. */
public interface TileOverlayDelegate {
  String getId() throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  float getZIndex() throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  boolean isVisible() throws RemoteException;

  void setFadeIn(boolean fadeIn) throws RemoteException;

  boolean isFadeIn() throws RemoteException;

  void setTransparency(float transparency) throws RemoteException;

  float getTransparency() throws RemoteException;

  void remove() throws RemoteException;

  /**
   * Separate from remove(): it clears cached tiles and does not drop the overlay.
   */
  void clearTileCache() throws RemoteException;

    int getTileSize() throws RemoteException;

  /**
   * Compares against another TileOverlayDelegate through this interface instead of through
   * Object.equals.
   */
  boolean equalsTileOverlay(TileOverlayDelegate tileOverlayDelegate) throws RemoteException;
}
