/*
 * Turns a tile fetch outcome into one LoadCallback call with status 0 (entries delivered), 1
 * (failure, null entries) or 2 (null entries). For fetch code 1 the handler walks the TileRecord's
 * render items, keeps items of type 3 whose flags pass FlagUtils.hasFlag with 8, and wraps each
 * one's building and bounds in a BuildingPoint. Fetch code 2 is logged as an IO error and reported
 * as status 1, code 4 is reported as status 2, and any other nonzero code as status 1.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.navigation.internal.pg.BuildingPoint;
import com.google.android.libraries.navigation.internal.styling2.CachedTile;
import com.google.android.libraries.navigation.internal.styling2.FlagUtils;
import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.styling2.RenderItem;
import com.google.android.libraries.navigation.internal.styling2.TileIterator;
import com.google.android.libraries.navigation.internal.styling2.TileMesh;
import com.google.android.libraries.navigation.internal.styling2.TileRecord;
import com.google.android.libraries.navigation.internal.qj.FetchStatus;
import com.google.android.libraries.navigation.internal.qj.TileCallback;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FetchResultHandler implements TileCallback {
    private final LoadCallback listener;

    public FetchResultHandler(LoadCallback listener) {
        this.listener = listener;
    }

    @Override // com.google.android.libraries.navigation.internal.qj.TileCallback
    public final void onTileResult(MapView2 key, FetchStatus status, CachedTile record) {
        int code = status.code;
        // Shifts the code down by one: code 1 maps to index 0, and code 4 maps to index 3.
        int statusIndex = code - 1;
        if (code == 0) {
            throw null;
        }
        if (statusIndex == 0) {
            // A null record or one that is not a TileRecord is reported as status 1.
            if (record != null && (record instanceof TileRecord)) {
                TileRecord tileRecord = (TileRecord) record;
                int classInit = er_2.d;
                // Starts from lr_2.a and creates an ArrayList only when the first point is found,
                // so a tile without matching items passes lr_2.a unchanged.
                List entries = lr_2.a;
                TileIterator iterator = tileRecord.items();
                while (iterator.hasNext()) {
                    RenderItem item = iterator.next();
                    if (item.getType() == 3) {
                        TileMesh tile = (TileMesh) item;
                        BuildingPoint point;
                        if (!FlagUtils.hasFlag(tile.flags, 8)) {
                            point = null;
                        } else {
                            point = new BuildingPoint(tile.building, tile.bounds);
                        }
                        if (point != null) {
                            if (entries.isEmpty()) {
                                entries = new ArrayList();
                            }
                            entries.add(point);
                        }
                    }
                }
                entries.size();
                // Status 0 is sent even when no building points were found.
                listener.onLoaded(key, 0, entries);
                return;
            }
            listener.onLoaded(key, 1, null);
            return;
        }
        // The IO error is logged with the key, and the caller gets a plain failure.
        if (statusIndex == 1) {
            ((com.google.android.libraries.navigation.internal.yk.h_2) ((com.google.android.libraries.navigation.internal.yk.h_2) com.google.android.libraries.navigation.internal.yk.j_2.b.E(TimeUnit.SECONDS))
                    .F(869)).s("IO error for %s", key);
            listener.onLoaded(key, 1, null);
        } else if (statusIndex != 3) {
            listener.onLoaded(key, 1, null);
        } else {
            listener.onLoaded(key, 2, null);
        }
    }
}
