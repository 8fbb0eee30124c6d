/*
 * Mutable holder for a cached tile, its fetch status and a tile request, with package-visible
 * fields assigned directly.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.diskcache.FetchStatus;
import com.google.android.libraries.navigation.internal.styling2.CachedTile;

final class BonusAmountAdapter {

    CachedTile aggregator;
    FetchStatus status;
    TileRequest request;

    /**
     * Starts as status OK with no tile and no request.
     */
    public BonusAmountAdapter() {
        this.aggregator = null;
        this.status = FetchStatus.OK;
        this.request = null;
    }
}
