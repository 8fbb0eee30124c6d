package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.nz.Loader;

/** Provides and releases {@link Loader} instances for style tables. */
public interface TileLayerCallback {
  Loader getTile(StyleTable styleTable);

  /**
   * Receives a loader that getTile returned.
   */
  void recycleTile(Loader loader);
}
