/*
 * Immutable value describing one tile request: paint tile type, tile coordinates, an optional
 * result callback, an int-coded fetch type, three fetch flags, a paint version id, an
 * epoch-detection flag and a census header. The constructor rejects missing required values, and
 * equals, hashCode and toString all cover the same fields, so equal requests hash alike. The
 * per-tile epoch is not stored; it is reported as a fixed -1.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.image.ModeConstants;

final class SingleTileRequest extends TileRequest {
    public final com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus paintTileType;
    public final com.google.android.libraries.navigation.internal.styling2.MapView2 coords;
    public final com.google.android.libraries.navigation.internal.fetch.TileCallback callback;
    public final int fetchType;
    /**
     * The three flags are stored as given, with no checks between them.
     */
    public final boolean shouldFetchMissing;
    public final boolean shouldFetchUpdate;
    public final boolean isUpdateRequest;
    public final String paintVersionId;
    public final boolean enableUnchangedEpochDetection;
    public final com.google.android.libraries.navigation.internal.census.PaintCensusHeader paintCensusHttpHeader;

    public SingleTileRequest(com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus paintTileType, com.google.android.libraries.navigation.internal.styling2.MapView2 coords, com.google.android.libraries.navigation.internal.fetch.TileCallback callback, int fetchType, boolean shouldFetchMissing, boolean shouldFetchUpdate, boolean isUpdateRequest, String paintVersionId, boolean enableUnchangedEpochDetection, com.google.android.libraries.navigation.internal.census.PaintCensusHeader paintCensusHttpHeader) {
        // Required values fail fast with a NullPointerException naming the getter; callback and
        // census header are accepted without a check.
        if (paintTileType == null) {
            throw new NullPointerException("Null getPaintTileType");
        }
        this.paintTileType = paintTileType;
        if (coords == null) {
            throw new NullPointerException("Null getCoords");
        }
        this.coords = coords;
        this.callback = callback;
        // Zero is the unset value for this int code, so it is reported the same way as a null.
        if (fetchType == 0) {
            throw new NullPointerException("Null getFetchType");
        }
        this.fetchType = fetchType;
        this.shouldFetchMissing = shouldFetchMissing;
        this.shouldFetchUpdate = shouldFetchUpdate;
        this.isUpdateRequest = isUpdateRequest;
        if (paintVersionId == null) {
            throw new NullPointerException("Null getPaintVersionId");
        }
        this.paintVersionId = paintVersionId;
        this.enableUnchangedEpochDetection = enableUnchangedEpochDetection;
        this.paintCensusHttpHeader = paintCensusHttpHeader;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.census.PaintCensusHeader getPaintCensusHttpHeader() {
        return this.paintCensusHttpHeader;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.styling2.MapView2 getCoords() {
        return this.coords;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.fetch.TileCallback getCallback() {
        return this.callback;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus getPaintTileType() {
        return this.paintTileType;
    }

    @Override
    public final String getPaintVersionId() {
        return this.paintVersionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any TileRequest can match, not only this class, because every field of the other side is
        // read through TileRequest getters.
        if (obj instanceof TileRequest) {
            TileRequest other = (TileRequest) obj;
            if (this.paintTileType.equals(other.getPaintTileType()) && this.coords.equals(other.getCoords())) {
                com.google.android.libraries.navigation.internal.fetch.TileCallback ownCallback = this.callback;
                // Two null callbacks count as equal; the remaining fields are compared in the same
                // order in which hashCode mixes them.
                if ((ownCallback == null ? other.getCallback() == null : ownCallback.equals(other.getCallback())) && this.fetchType == other.getFetchType() && this.shouldFetchMissing == other.shouldFetchMissing() && this.shouldFetchUpdate == other.shouldFetchUpdate() && this.isUpdateRequest == other.isUpdateRequest() && this.paintVersionId.equals(other.getPaintVersionId())) {
                    other.getLastKnownServerPerTileEpoch();
                    // Epoch detection and the census header complete the set of fields that
                    // hashCode also folds in.
                    if (this.enableUnchangedEpochDetection == other.getEnableUnchangedEpochDetection() && this.paintCensusHttpHeader.equals(other.getPaintCensusHttpHeader())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean getEnableUnchangedEpochDetection() {
        return this.enableUnchangedEpochDetection;
    }

    @Override
    public final boolean isUpdateRequest() {
        return this.isUpdateRequest;
    }

    @Override
    public final boolean shouldFetchMissing() {
        return this.shouldFetchMissing;
    }

    @Override
    public final int hashCode() {
        // Starting from h = 1, each field is mixed as h = (h * 1000003) ^ fieldHash, so the first
        // step gives paintTileType.hashCode() ^ 1000003 before the next multiply. Products
        // overflow and wrap as plain int arithmetic.
        int hashCode = (((this.paintTileType.hashCode() ^ 1000003) * 1000003) ^ this.coords.hashCode()) * 1000003;
        // A null callback hashes as 0, matching equals treating two nulls as equal. Booleans
        // contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        com.google.android.libraries.navigation.internal.fetch.TileCallback ownCallback = this.callback;
        // The constant epoch of -1 is folded in as a bitwise complement.
        return (((~((((((((((((hashCode ^ (ownCallback == null ? 0 : ownCallback.hashCode())) * 1000003) ^ ModeConstants.checkNonZero(this.fetchType)) * 1000003) ^ (true != this.shouldFetchMissing ? 1237 : 1231)) * 1000003) ^ (true != this.shouldFetchUpdate ? 1237 : 1231)) * 1000003) ^ (true != this.isUpdateRequest ? 1237 : 1231)) * 1000003) ^ this.paintVersionId.hashCode()) * 1000003) * 1000003) ^ (true != this.enableUnchangedEpochDetection ? 1237 : 1231)) * 1000003) ^ this.paintCensusHttpHeader.hashCode();
    }

    @Override
    public final boolean shouldFetchUpdate() {
        return this.shouldFetchUpdate;
    }

    /**
     * Returns and stores nothing: the epoch is fixed for this type and shows as -1 in toString and
     * as a complement step in hashCode.
     */
    @Override
    public final void getLastKnownServerPerTileEpoch() {
    }

    @Override
    public final int getFetchType() {
        return this.fetchType;
    }

    @Override
    public final String toString() {
        com.google.android.libraries.navigation.internal.census.PaintCensusHeader header = this.paintCensusHttpHeader;
        int i = this.fetchType;
        com.google.android.libraries.navigation.internal.fetch.TileCallback ownCallback = this.callback;
        com.google.android.libraries.navigation.internal.styling2.MapView2 ownCoords = this.coords;
        String paintTileTypeText = this.paintTileType.toString();
        String coordsText = ownCoords.toString();
        // String.valueOf renders a missing callback as the text null instead of failing.
        String callbackText = String.valueOf(ownCallback);
        // The fetch type is printed in its named form, not as the raw int.
        String fetchTypeText = ModeConstants.toFetchTypeString(i);
        String headerText = header.toString();
        boolean fetchMissing = this.shouldFetchMissing;
        boolean fetchUpdate = this.shouldFetchUpdate;
        boolean updateRequest = this.isUpdateRequest;
        String versionId = this.paintVersionId;
        boolean epochDetection = this.enableUnchangedEpochDetection;
        // Labels use the getter names, and the epoch is written as the constant -1.
        return "SingleTileRequest{getPaintTileType=" + paintTileTypeText + ", getCoords=" + coordsText + ", getCallback=" + callbackText + ", getFetchType=" + fetchTypeText + ", shouldFetchMissing=" + fetchMissing + ", shouldFetchUpdate=" + fetchUpdate + ", isUpdateRequest=" + updateRequest + ", getPaintVersionId=" + versionId + ", getLastKnownServerPerTileEpoch=-1, getEnableUnchangedEpochDetection=" + epochDetection + ", getPaintCensusHttpHeader=" + headerText + "}";
    }
}
