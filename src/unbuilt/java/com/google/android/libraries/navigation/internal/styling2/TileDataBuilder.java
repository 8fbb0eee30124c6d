/*
 * Holds the pieces of a TileRecord in mutable fields so callers can fill them in step by step and
 * then call build. One constructor starts from defaults. The other copies an existing record's
 * fields and rebuilds its RenderParams around a new MapView2, keeping that record's styles,
 * options, overrides and settings. build puts empty values in place of features, featureIndexes
 * and subTiles left null, so callers may skip those three. The features list taken from a record
 * is the same object, so changing it through the builder also changes the source record.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.geo.mapcore.api.model.UpdateStatus;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.messages5.SubTile;
import com.google.android.libraries.navigation.internal.messages5.TileFeature;
import com.google.android.libraries.navigation.internal.messages5.TileStatusCode;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.dt.TileEntry;
import com.google.android.libraries.navigation.internal.yg.cb_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.yi.lw_2;

import java.util.ArrayList;
import java.util.List;

/** Collects the parts of a {@link TileRecord} before building it. */
public final class TileDataBuilder {
    private final TileEntry tileEntry;
    private final RenderParams tileInfo;
    public er_2 headers;
    public er_2 subTileList;
    public SubTile[] subTiles;
    private er_2 pendingHeaders;
    private int headerOffset;
    public TileStatusCode status;
    public List features;
    public List featureIndexes;
    public TileFeature feature;
    public byte[] data;
    z_2 blob;
    public int version;
    public UpdateStatus origin;
    public ez_2 extras;

    private ResponseStatus tileType;

    public TileDataBuilder(TileEntry tileEntry, ResponseStatus tileType, RenderParams tileInfo) {
        this.headers = lr_2.a;
        // pendingHeaders and subTileList begin as the very same object as headers, lr_2.a.
        this.pendingHeaders = this.headers;
        // -1 is the default offset; only the copy constructor sets another value.
        this.headerOffset = -1;
        this.status = TileStatusCode.DEFAULT_INSTANCE;
        this.blob = null;
        // The tileType argument overwrites this default below, so a null argument leaves the field
        // null when build passes tileType != null to cb_2.a.
        this.tileType = ResponseStatus.GMM_VECTOR_BASE;
        this.subTileList = this.pendingHeaders;
        this.data = StyleTableBase.NO_DATA;
        this.version = 0;
        this.origin = UpdateStatus.UNKNOWN;
        this.extras = lw_2.b;
        this.tileEntry = tileEntry;
        this.tileType = tileType;
        this.tileInfo = tileInfo;
    }

    public TileDataBuilder(TileRecord tile, TileEntry tileEntry, ResponseStatus tileType, MapView2 tileInfo) {
        this.headers = lr_2.a;
        this.pendingHeaders = this.headers;
        this.headerOffset = -1;
        this.status = TileStatusCode.DEFAULT_INSTANCE;
        this.blob = null;
        this.tileType = ResponseStatus.GMM_VECTOR_BASE;
        this.subTileList = this.pendingHeaders;
        this.data = StyleTableBase.NO_DATA;
        this.version = 0;
        this.origin = UpdateStatus.UNKNOWN;
        this.extras = lw_2.b;
        this.tileInfo = new RenderParams(tileInfo, tile.renderParams.styles, tile.renderParams.options, tile.renderParams.overrides, tile.renderParams.settings);
        this.tileEntry = tileEntry;
        this.tileType = tileType;
        this.headers = tile.headers;
        this.pendingHeaders = tile.pendingHeaders;
        this.headerOffset = tile.headerOffset;
        this.features = tile.features;
        this.featureIndexes = tile.featureIndexes;
        this.subTileList = tile.subTileList;
        this.data = tile.data;
        this.version = tile.version;
        this.status = tile.status;
        // The record's extras and subTiles are not taken, so unless a caller sets them, build gets
        // lw_2.b and an empty SubTile array.
        this.blob = null;
        this.feature = tile.feature;
        this.origin = tile.origin;
    }

    /**
     * Can be called more than once; each call makes a new TileRecord but hands it the same
     * features list and subTiles array objects that this builder holds.
     */
    public TileRecord build() {
        cb_2.a(this.tileType != null);
        return new TileRecord(
                this.tileInfo,
                this.tileEntry,
                this.tileType,
                this.headers,
                this.pendingHeaders,
                this.headerOffset,
                this.features == null ? new ArrayList() : this.features,
                this.status,
                null,
                this.feature,
                this.featureIndexes == null ? lr_2.a : er_2.o(this.featureIndexes),
                this.subTileList,
                this.subTiles == null ? new SubTile[0] : this.subTiles,
                this.data,
                this.version,
                this.origin,
                this.extras
        );
    }
}
