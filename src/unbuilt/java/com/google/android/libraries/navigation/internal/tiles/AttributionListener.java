package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.b.y_2;

import java.util.Calendar;

final class AttributionListener implements y_2 {
  final TileOverlay tile;

  public AttributionListener(final TileOverlay tile) {
    this.tile = tile;
  }

  @Override
  public final void b(final Object response) {

    // Strips brackets and quotes and spaces out the commas, so ["A","B"] becomes A, B.
    final String attribution =
        ((String) response)
            .replace("[", "")
            .replace("]", "")
            .replace("\"", "")
            .replace(",", ", ");
    final TileOverlay tile = this.tile;
    // trim drops the trailing space when the attribution text comes out empty.
    tile.copyright = ("©" + tile.calendar.get(Calendar.YEAR) + " " + attribution).trim();
    tile.publishTile();
  }
}
