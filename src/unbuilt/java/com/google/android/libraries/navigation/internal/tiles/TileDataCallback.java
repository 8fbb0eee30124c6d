/*
 * Links the data source to the overlay: TileOverlay's constructor registers it on the source, and
 * each refresh copies the source's token, metadata and styles into the overlay before calling
 * update.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.datastore.Refreshable;
import com.google.android.libraries.navigation.internal.datastore.TileDataSource;
import com.google.android.libraries.navigation.internal.routeproto2.RouteGuidance;

import java.util.List;

// Copies the latest tile data into the overlay and updates it.
public final class TileDataCallback implements Refreshable {
  public final TileOverlay tile;
  public final TileDataSource source;

  public TileDataCallback(TileOverlay tile, TileDataSource source) {
    this.tile = tile;
    this.source = source;
  }

  @Override
  public final void refresh() {
    TileOverlay tile = this.tile;
    TileDataSource source = this.source;
    String token = source.token;
    RouteGuidance metadata = source.metadata;
    List styles = source.styles;
    tile.token = token;
    tile.metadata = metadata;
    tile.styles = styles;
    // Must come after the copies, since update reads token and metadata and returns early while
    // metadata is null or the token is empty.
    tile.update();
  }
}
