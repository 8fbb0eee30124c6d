/*
 * Wraps another tile delegate and rebuilds its output around indoor levels. a() asks the delegate
 * for tiles into buffer.a, then, for each building point whose region meets a tile, adds that tile
 * moved to the building's level to the visible list buffer.b or the fading list buffer.c, and the
 * selected building's other levels to buffer.d. Only buffer.b is returned to the caller, and
 * buffer.e is a version raised by one on each rebuild. buffer is locked for the whole call, while
 * state is read under the separate lock object.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.geo.mapcore.api.model.ap_2;
import com.google.android.libraries.navigation.internal.routeproto2.an_2;
import com.google.android.libraries.navigation.internal.pg.c_2;
import com.google.android.libraries.navigation.internal.styling2.bx_2;
import com.google.android.libraries.navigation.internal.styling2.cm_2;

import java.util.Iterator;
import java.util.List;

/**
 * Tile delegate that, from zoom 17 on, replaces each collected tile with copies at the levels of
 * the indoor buildings under it. Results are cached until the delegate's tiles change or the
 * collector is marked dirty.
 */
public final class TileCollector implements com.google.android.libraries.navigation.internal.ot.d_2 {
  private final com.google.android.libraries.navigation.internal.ot.d_2 delegate;
  private final cm_2 source;
  public final Object lock = new Object();
  public k_2 state;
  /**
   * Setting it makes the next a() call rebuild even when the delegate's timestamp is unchanged;
   * a() clears it when it rebuilds.
   */
  public volatile boolean dirty;
  /**
   * Holds delegate tiles in a, returned tiles in b, fading tiles in c, neighbor tiles in d, the
   * delegate timestamp in f and the output version in e.
   */
  public final n_2 buffer = new n_2();
  /**
   * Reused for every tile and call, filled by each tile's i() before the building checks, and only
   * touched while buffer is locked.
   */
  private final ap_2 viewport =
      new ap_2(
          new com.google.android.libraries.geo.mapcore.api.model.z_2(),
          new com.google.android.libraries.geo.mapcore.api.model.z_2());

  public TileCollector(com.google.android.libraries.navigation.internal.ot.d_2 delegate, cm_2 source) {
    this.delegate = delegate;
    this.source = source;
  }

  @Override
  public long a(com.google.android.libraries.navigation.internal.oo.t_2 cameraUpdate, List tiles) {
    synchronized (buffer) {
      synchronized (lock) {
        if (state == null) {
          // We have no state to use to run a query at the moment.
          tiles.clear();
          tiles.addAll(buffer.b);
          return buffer.e;
        }
      }
      // A rebuild is skipped when dirty is clear and the delegate gives the same timestamp as last
      // time; below zoom 17 the timestamp is always -1, so after the first low zoom call the
      // emptied result is returned as cached.
      long priorTimestamp = buffer.f;
      if (cameraUpdate.u().k >= 17.0f) {
        buffer.f = delegate.a(cameraUpdate, buffer.a);
      } else {
        // Do not collect any tiles at zooms below 17.
        buffer.f = -1;
        buffer.a.clear();
      }
      if (!dirty && buffer.f == priorTimestamp) {
        tiles.clear();
        tiles.addAll(buffer.b);
        return buffer.e;
      }
      dirty = false;
      buffer.b.clear();
      buffer.c.clear();
      buffer.d.clear();
      byte[] zoomLevels =
          source.a(
                  cameraUpdate.r(),
                  an_2.GMM_VECTOR_BASE)
              .c;
      // The last byte of the source's zoom list is the fade threshold, or -1 when the list is
      // empty. With a threshold of 16, a displayed tile with a of 16 on building.a() goes to
      // buffer.c, while one with a of 17 goes to buffer.b.
      int maxFadeThreshold = zoomLevels.length == 0 ? -1 : zoomLevels[zoomLevels.length - 1];
      synchronized (lock) {
        final k_2 localState = this.state;
        // state is checked again because it may have become null since the first check; the caller
        // then gets an empty list with the old version.
        if (localState == null) {
          tiles.clear();
          return buffer.e;
        }
        for (int i = 0; i < buffer.a.size(); i++) {
          final bx_2 originalTile = (bx_2) buffer.a.get(i);
          originalTile.i(viewport);
          for (final com.google.android.libraries.navigation.internal.pg.b_2 buildingPoint :
              (List<com.google.android.libraries.navigation.internal.pg.b_2>) localState.c) {
            // A tile is checked against every building point, so it can add one entry for each
            // building whose region meets it.
            if (buildingPoint.c.b(viewport)) {
              final com.google.android.libraries.navigation.internal.pg.a_2 building = buildingPoint.b;
              final c_2 indoorTileKey = localState.a(building);

              // A building with no current level adds no tile of its own, but can still add
              // neighbor tiles when it is the selected one.
              if (indoorTileKey != null) {
                bx_2 displayedBaseTile = applyOffset(originalTile, indoorTileKey);
                // Tiles up to the fade threshold on the building's own level fade; all others
                // stay visible.
                if (displayedBaseTile.a > maxFadeThreshold || building == null
                    || !indoorTileKey.equals(building.a())) {
                  buffer.b.add(displayedBaseTile);
                } else {
                  buffer.c.add(displayedBaseTile);
                }
              }

              if (building != null && building.equals(localState.a)) {
                // For the selected building, also collect its other levels as neighbor tiles.
                Iterator levelIterator = building.b.listIterator();
                while (levelIterator.hasNext()) {
                  final c_2 tileKey = (c_2) levelIterator.next();
                  // Neighbor tiles leave out the current level and, for tiles at or below the
                  // threshold, the building.a() level.
                  if (originalTile.a <= maxFadeThreshold
                      && tileKey.equals(building.a())) {
                    continue;
                  }
                  if (!tileKey.equals(indoorTileKey)) {
                    bx_2 neighborTile = applyOffset(originalTile, tileKey);
                    buffer.d.add(neighborTile);
                  }
                }
              }
            }
          }
        }
      }
      // Callers get the same version back until the next rebuild.
      buffer.e++; // Tiles updated
      tiles.clear();
      tiles.addAll(buffer.b);
      return buffer.e;
    }
  }

  private static bx_2 applyOffset(bx_2 tile, c_2 key) {
    return tile.g(key.e);
  }

  @Override
  public float b(com.google.android.libraries.geo.mapcore.api.model.z_2 bounds) {
    // The delegate's b is still called, but its value is discarded and 22 is always returned.
    delegate.b(bounds);
    return 22.0f;
  }

  @Override
  public bx_2 c(bx_2 tile, com.google.android.libraries.geo.mapcore.api.model.z_2 target) {
    // c and d pass straight through to the delegate.
    return delegate.c(tile, target);
  }

  @Override
  public List d(bx_2 tile, com.google.android.libraries.geo.mapcore.api.model.z_2 target) {
    return delegate.d(tile, target);
  }
}
