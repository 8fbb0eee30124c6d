package com.google.android.libraries.navigation.internal.pf;

/** Receives the indoor level state whenever it changes. */
public interface TileListener {
  /** Called with the level state after it changes. */
  void onStateChanged(k_2 state);

  /**
   * Receives the session that tiles are sent to.
   */
  void setTileSink(com.google.android.libraries.navigation.internal.pv.e_2 session);
}
