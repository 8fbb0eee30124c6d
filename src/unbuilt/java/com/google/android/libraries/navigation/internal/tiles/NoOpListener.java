/*
 * Listener whose b ignores its argument; TileOverlay attaches it to the extra overlay-options tile
 * request, whose result is never stored.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.b.y_2;

final class NoOpListener implements y_2 {
  final TileOverlay tileOverlay;

  public NoOpListener(final TileOverlay tileOverlay) {
    this.tileOverlay = tileOverlay;
  }

  @Override
  public final void b(final Object response) {
    // NoOp
  }
}
