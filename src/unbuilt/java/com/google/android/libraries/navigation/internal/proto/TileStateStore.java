/*
 * Tracks which tile keys can be picked and the pending pick result for each tile, and answers
 * PickHandler queries from that state. markEvicted records an evicted tile and drops both its
 * pending result and that result's target from the active set, so later picks for either fail.
 * Every method is synchronized on the instance, so eviction and pick checks never interleave.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.MutableTileSet;
import com.google.android.libraries.navigation.internal.collect.MutableTileSetImpl;
import com.google.android.libraries.navigation.internal.collect.TileKeySet;
import com.google.android.libraries.navigation.internal.collect.TileKeySets;
import com.google.android.libraries.navigation.internal.label2.PickHandler;
import com.google.android.libraries.navigation.internal.label2.PickResult;
import com.google.android.libraries.navigation.internal.maps.TileKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TileStateStore implements PickHandler {
    public final MutableTileSet store = new MutableTileSetImpl();
    /** Set of TileKeys for tiles that can be picked. */
    public final TileKeySet active = TileKeySets.create();
    /**
     * Maps a tile key to the PickResult waiting for it.
     */
    public final Map pending = new HashMap<>();
    /** Stores the {@link TileKey}'s for evicted tiles. */
    public final Set evicted = new HashSet<>();

    public TileStateStore() {}

    // -------------------- Internal interface --------------------

    final synchronized void markEvicted(TileKey evictedTile) {
        evicted.add(evictedTile);
        // The eviction is recorded and the pending entry is removed before the result's target is
        // checked.
        PickResult evictedPickResult = (PickResult) pending.remove(evictedTile);
        active.purge(evictedTile);
        if (evictedPickResult != null) {
            TileKey target = evictedPickResult.target;
            // A stored result must carry a target. A null target fails here after the tile has
            // already been recorded and purged.
            Preconditions.checkNotNull(target);
            // Removing the target makes handlePick fail for any other key whose pending result
            // points at the same target.
            active.remove(target);
        }
    }

    // -------------------- PickHandler implementation --------------------

    /* PickHandler */
    @Override
    public final synchronized boolean handlePick(TileKey key, PickResult result) {
        PickResult pick = (PickResult) pending.get(key);
        // Succeeds only if a pending result exists and its target is still active.
        if (pick != null && active.contains(pick.target)) {
            // The fields are copied into the caller's result object. On false, that object is left
            // untouched.
            result.screenX = pick.screenX;
            result.screenY = pick.screenY;
            result.target = pick.target;
            return true;
        }
        return false;
    }

    /* PickHandler */
    @Override
    public final synchronized boolean canPick(TileKey key) {
        return active.contains(key);
    }
}
