/*
 * Builds a TileRequest message from a tile key, the view's x, y and zoom, optional level and
 * request-info strings, and two required strings; it also offers checks on TileEntry times and
 * flag bits. Every field write follows one pattern: test proto.b.G(), call x() when that is false,
 * cast proto.b, store the value and OR that field's bit into presenceBits. The coordinate message
 * is built the same way on its own, and its v() result goes into coords.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.geo.mapcore.api.model.TileKey;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.geoproto.DataBuilder;
import com.google.android.libraries.navigation.internal.geoproto.TileCoordProto;
import com.google.android.libraries.navigation.internal.pg.LevelNumber;
import com.google.android.libraries.navigation.internal.dt.TileEntry;
import com.google.android.libraries.navigation.internal.tiledata.TileRequest;
import com.google.android.libraries.navigation.internal.dt.TrackerBuilder;

public final class TileRequestFactory {
    /**
     * info must be a TileRequestInfoImpl because it is cast below; tile.id, s, cv and, unless
     * ignoreVersion is set, tile.version must be non-null, because getClass() on null throws
     * NullPointerException.
     */
    public static TileRequest buildTileRequest(TileKey tile, TileRequestInfo info, MapView2 view, String cv, String s) {
        bd_2 proto = (TrackerBuilder) TileRequest.DEFAULT_INSTANCE.q();
        String id = tile.id;
        if (!proto.b.G()) {
            proto.x();
        }
        TileRequest key = (TileRequest) proto.b;
        id.getClass();
        key.presenceBits |= 1;
        key.tileId = id;
        bd_2 coord = (DataBuilder) TileCoordProto.DEFAULT_INSTANCE.q();
        int x = view.x;
        if (!coord.b.G()) {
            coord.x();
        }
        TileCoordProto proto1 = (TileCoordProto) coord.b;
        // Coordinate bits are zoom 1, x 2 and y 4, so a fully set coordinate has presenceBits 7.
        proto1.presenceBits |= 2;
        proto1.x = x;
        int y = view.y;
        if (!coord.b.G()) {
            coord.x();
        }
        TileCoordProto proto2 = (TileCoordProto) coord.b;
        proto2.presenceBits |= 4;
        proto2.y = y;
        int z = view.zoom;
        if (!coord.b.G()) {
            coord.x();
        }
        TileCoordProto proto3 = (TileCoordProto) coord.b;
        proto3.presenceBits |= 1;
        proto3.zoom = z;
        TileCoordProto coordProto = (TileCoordProto) coord.v();
        if (!proto.b.G()) {
            proto.x();
        }
        TileRequest proto4 = (TileRequest) proto.b;
        coordProto.getClass();
        proto4.coords = coordProto;
        proto4.presenceBits |= 16;
        // With ignoreVersion set, the request carries no tileVersion and bit 512 stays clear.
        if (!tile.ignoreVersion) {
            String find_version = tile.version;
            if (!proto.b.G()) {
                proto.x();
            }
            TileRequest proto5 = (TileRequest) proto.b;
            find_version.getClass();
            proto5.presenceBits |= 512;
            proto5.tileVersion = find_version;
        }
        LevelNumber level = view.level;
        if (level != null) {
            String r = level.id.f();
            if (!proto.b.G()) {
                proto.x();
            }
            TileRequest proto6 = (TileRequest) proto.b;
            proto6.presenceBits |= 32;
            proto6.levelId = r;
        }
        TileRequestInfoImpl impl = (TileRequestInfoImpl) info;
        String find_version1 = impl.tag;
        // tag, label and note are each written only when non-null, so a null one leaves its bit
        // (8, 1024 or 2048) clear.
        if (find_version1 != null) {
            if (!proto.b.G()) {
                proto.x();
            }
            TileRequest proto8 = (TileRequest) proto.b;
            proto8.presenceBits |= 8;
            proto8.tag = find_version1;
        }
        String find_tile2 = impl.label;
        if (find_tile2 != null) {
            if (!proto.b.G()) {
                proto.x();
            }
            TileRequest proto9 = (TileRequest) proto.b;
            proto9.presenceBits |= 1024;
            proto9.label = find_tile2;
        }
        String find_version2 = impl.note;
        if (find_version2 != null) {
            if (!proto.b.G()) {
                proto.x();
            }
            TileRequest proto10 = (TileRequest) proto.b;
            proto10.presenceBits |= 2048;
            proto10.note = find_version2;
        }
        String find_tile3 = impl.key;
        if (!proto.b.G()) {
            proto.x();
        }
        TileRequest proto11 = (TileRequest) proto.b;
        s.getClass();
        proto11.presenceBits |= 2;
        proto11.source = s;
        if (!proto.b.G()) {
            proto.x();
        }
        TileRequest proto12 = (TileRequest) proto.b;
        cv.getClass();
        proto12.presenceBits |= 64;
        proto12.clientVersion = cv;

        // A request with every field set has presenceBits 1|2|8|16|32|64|512|1024|2048 = 3707.
        return ((TileRequest) proto.v());
    }

    public static boolean isStale(TileEntry entry, Clock clock) {
        // True only when bit 32 is set and now is strictly after staleTime; at now == staleTime
        // the entry is not yet stale.
        return ((entry.presenceBits & 32) != 0) && (clock.now() > entry.staleTime);
    }

    public static boolean shouldUseFlag(int flags, boolean containsMask) {
        // Example: flags 3 gives true with containsMask and false without it, flags 2 gives false
        // either way, and flags 0 gives true either way.
        if (containsMask) {
            return (1 & (flags & 1)) != 0
                    ||
                    !hasSecondFlag(flags);
        }
        return !hasSecondFlag(flags);
    }


    public static boolean hasSecondFlag(int flags) {
        return (flags & 2) != 0;
    }

    public static boolean isExpiredByVersion(TileEntry entry, Clock clock) {
        // Same test as isStale, but on bit 64 and expireTime.
        return ((entry.presenceBits & 64) != 0) && (clock.now() > entry.expireTime);
    }
}
