/*
 * Resolves a route tag to a feature set, or to one label style in it, and picks the table by the
 * kind of tag. Empty tags get the DEFAULT or EMPTY constants, and local tags go to secondaryIndex.
 * All other tags are resolved in primaryIndex and then narrowed by levelFilter when one is set.
 * The get* methods are thin entry points that pass fc_2.a as the filter, and the cell variants
 * take the tag and index from a RenderItem.
 */
package com.google.android.libraries.navigation.internal.tileindex;

import com.google.android.libraries.navigation.internal.afk.ey_2;
import com.google.android.libraries.navigation.internal.afk.fc_2;
import com.google.android.libraries.navigation.internal.styling2.ConversationErrorAdapter;
import com.google.android.libraries.navigation.internal.styling2.FeatureSet;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;
import com.google.android.libraries.navigation.internal.styling2.LevelFilter;
import com.google.android.libraries.navigation.internal.styling2.RenderItem;
import com.google.android.libraries.navigation.internal.styling2.RouteMetadata;
import com.google.android.libraries.navigation.internal.styling2.StyleTableBase;

public final class TileIndexLookup {

    public StyleTableBase primaryIndex;
    public StyleTableBase secondaryIndex;
    public ConversationErrorAdapter tileInfoSource;
    public LevelFilter levelFilter;

    public final LabelStyle getTileInfo(final RouteMetadata tag, final int tileStyleIndex) {
        return resolveTileInfo(tag, tileStyleIndex, fc_2.a);
    }

    public final LabelStyle resolveTileInfo(final RouteMetadata tag, final int index, final ey_2 tileFilter) {
        if (tag.isEmpty()) {
            return LabelStyle.DEFAULT;
        }
        if (tag.isLocal()) {
            final StyleTableBase styleTableBase = secondaryIndex;
            final ConversationErrorAdapter tileInfoSource = this.tileInfoSource;
            LabelStyle labelStyle;
            // Without a secondary table, a local tag always resolves to DEFAULT, whatever its
            // fields hold.
            if (styleTableBase == null) {
                labelStyle = LabelStyle.DEFAULT;
            } else {
                // Fields are tried in the order zoomLevel (non-zero), cacheKey (not -1),
                // cacheIndex (not -1); a tag with zoomLevel 3 and cacheKey 7 uses the level table
                // and ignores the key.
                if (tag.zoomLevel != 0) {
                    labelStyle = styleTableBase.forLevel(tag.zoomLevel).labelFor(index);
                } else if (tag.cacheKey != -1L) {
                    // Only this branch uses tileInfoSource and tileFilter, which turn the cache
                    // key into the value passed to forIndex.
                    labelStyle = styleTableBase.forIndex(RouteMetadata.fromCacheKey(tag.cacheKey, tileInfoSource, tileFilter)).labelAt(index);
                } else if (tag.cacheIndex != -1) {
                    labelStyle = styleTableBase.forIndex(tag.cacheIndex).labelAt(index);
                } else {
                    labelStyle = LabelStyle.DEFAULT;
                }
            }
            return labelStyle;
        }

        final FeatureSet featureSet = tag.resolve(primaryIndex);
        final LevelFilter levelFilter = this.levelFilter;
        FeatureSet levelSet = null;
        // withLevel may return null, and in that case the label comes from the unfiltered feature
        // set.
        if (levelFilter != null) levelSet = featureSet.withLevel(levelFilter.levelIndex);
        if (levelSet != null) return levelSet.labelAt(index);
        return featureSet.labelAt(index);
    }

    public final FeatureSet getTileData(final RouteMetadata tag) {
        return resolveTileData(tag, fc_2.a);
    }

    public final FeatureSet resolveTileData(final RouteMetadata tag, final ey_2 tileFilter) {
        if (tag.isEmpty()) {
            return FeatureSet.EMPTY;
        }
        if (tag.isLocal()) {
            // The local path hands everything to the tag and passes secondaryIndex even when it is
            // null.
            return tag.resolveLocal(secondaryIndex, tileInfoSource, tileFilter);
        }
        final FeatureSet featureSet = tag.resolve(primaryIndex);

        final LevelFilter levelFilter = this.levelFilter;
        FeatureSet fsd2 = null;
        if (levelFilter != null) fsd2 = featureSet.withLevel(levelFilter.levelIndex);
        if (fsd2 != null) return fsd2;

        return featureSet;
    }

    public final LabelStyle getTileInfoForCell(final RenderItem vertexInfo) {
        return resolveTileInfo(vertexInfo.getContext(), vertexInfo.getIndex(), fc_2.a);
    }

    public final LabelStyle getTileInfoForCellWith(final RenderItem vertexInfo, final ey_2 tileFilter) {
        return resolveTileInfo(vertexInfo.getContext(), vertexInfo.getIndex(), tileFilter);
    }
}
