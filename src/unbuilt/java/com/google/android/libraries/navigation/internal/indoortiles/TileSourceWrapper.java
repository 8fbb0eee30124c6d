/*
 * Passes each tile request to the wrapped source and returns the result inside a TileCollector
 * built with the zoom table manager. This lets the indoor overlay treat every tile it gets as a
 * collector. The delegate and manager are public so that IndoorTileOverlay.createSibling can pass
 * them to a new overlay, which wraps them again.
 */
package com.google.android.libraries.navigation.internal.indoortiles;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.pf.TileCollector;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.styling2.ZoomTableManager;
import com.google.android.libraries.navigation.internal.tiles.Tile;
import com.google.android.libraries.navigation.internal.tiles.TileSource;

/** A tile source that wraps each created tile in a {@link TileCollector}. */
final class TileSourceWrapper implements TileSource {

  public final TileSource delegate;
  public final ZoomTableManager renderConfig;

  private final Supplier2 bitmapFactory;

  public TileSourceWrapper(TileSource delegate, ZoomTableManager renderConfig,
      Supplier2 bitmapFactory) {
    this.delegate = delegate;
    this.renderConfig = renderConfig;
    this.bitmapFactory = bitmapFactory;
  }

  @Override
  public final Tile createTile(ResponseStatus request, int display,
      boolean holderSelectionPass, Lookup drawOrderProvider) {
    Tile tile =
        delegate.createTile(request, display, holderSelectionPass, drawOrderProvider);
    // Every tile this source returns is a TileCollector, whatever the delegate produced.
    return new TileCollector(tile, renderConfig);
  }

}
