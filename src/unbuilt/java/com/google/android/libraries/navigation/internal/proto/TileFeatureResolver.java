/*
 * Resolves the LabelStyle for a label feature from its tile's style data. Each public resolver
 * follows a priority: a nonzero state index from a message extension picks an entry in the
 * TileState styles, otherwise flag bits on the message choose between a keyed lookup built by
 * StyleHost.computeKey and a per-column style table on the owning StyleHost, and otherwise an
 * empty default style is returned. When a feature has no TileState, the state index path uses the
 * fallback state captured at construction, while several keyed paths yield StyleResult.EMPTY.
 * resolveAtOffset also applies fill colours from a bounds extension to the chosen style.
 */
package com.google.android.libraries.navigation.internal.proto;

import android.util.SparseIntArray;

import com.google.android.libraries.navigation.internal.messages5.DefaultMarker;
import com.google.android.libraries.navigation.internal.messages5.ExtensionDescriptors;
import com.google.android.libraries.navigation.internal.messages5.RequestHeader;
import com.google.android.libraries.navigation.internal.messages5.ResponseStatus;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.messages6.BoundsExtensions;
import com.google.android.libraries.navigation.internal.messages6.BoundsMessage;
import com.google.android.libraries.navigation.internal.messages6.ItemMessage;
import com.google.android.libraries.navigation.internal.afk.TileCoordinate;
import com.google.android.libraries.navigation.internal.afk.TileCoordinateRef;
import com.google.android.libraries.navigation.internal.afk.TileCoordinates;
import com.google.android.libraries.navigation.internal.label2.LabelFeature;
import com.google.android.libraries.navigation.internal.label2.TileKeys;
import com.google.android.libraries.navigation.internal.label2.ViewportBase;
import com.google.android.libraries.navigation.internal.label2.ViewportConstants;
import com.google.android.libraries.navigation.internal.pp.FeatureResolver;
import com.google.android.libraries.navigation.internal.styling2.FillStyle;
import com.google.android.libraries.navigation.internal.styling2.FillStyleBuilder;
import com.google.android.libraries.navigation.internal.styling2.FillStyleBuilderImpl;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;
import com.google.android.libraries.navigation.internal.styling2.LabelStyleBuilder;
import com.google.android.libraries.navigation.internal.styling2.StyleResult;
import com.google.android.libraries.navigation.internal.styling2.TileState;
import com.google.android.libraries.navigation.internal.zg.StyleEpoch;

public final class TileFeatureResolver implements FeatureResolver {
    private static final ViewportBase defaultKey = ViewportConstants.EMPTY;
    public final StyleHost owner;
    /**
     * Taken from the host once, at construction; it stands in whenever a feature lacks a TileState
     * but a fallback is wanted.
     */
    public TileState fallbackState;

    public TileFeatureResolver(StyleHost tileHost) {
        owner = tileHost;
        fallbackState = tileHost.defaultTileState();
    }

    /**
     * Resolves the feature's own style. A nonzero metrics stateIndex picks a styles entry whose
     * key is then looked up for this tile. Otherwise flag 0x4000 on the feature key does a keyed
     * lookup of zoomValue, and flag 0x2000 takes fallbackValue from the column's style table.
     * 0x4000 is tested first, so it wins when both bits are set. With neither bit, EMPTY is
     * returned.
     */
    private final StyleResult resolveState(LabelFeature feature, TileCoordinate tile) {
        ServiceStatus base = feature.getFeatureKey();
        DefaultMarker ext = feature.getMetrics();
        TileState state = feature.getTextProperties();
        StyleResult result = StyleResult.EMPTY;
        int stateIndex = ext.stateIndex;
        if (stateIndex != 0) {
            if (state == null) {
                state = fallbackState;
            }
            result = lookupState(stateIndex, state);
            return resolveValue(result.key, tile, state);
        } else {
            if ((base.flags & 0x4000) != 0) {
                result = resolveValue(base.zoomValue, tile, state);
                if (base.zoomValue != result.key) {
                    return result;
                } else {
                    return result;
                }
            } else if ((base.flags & 0x2000) != 0) {
                return owner.styleTable(feature.getColumn()).styleAt(base.fallbackValue);
            }
            return result;
        }
    }

    /**
     * Returns the styles entry at stateIndex, whose key callers resolve again through
     * resolveValue; a null state gives EMPTY instead of throwing.
     */
    private static StyleResult lookupState(int stateIndex, TileState state) {
        if (state == null) {
            return StyleResult.EMPTY;
        } else {
            return state.styles.get(stateIndex);
        }
    }

    /**
     * Combines the style index, the tile coordinate and the state's offset into one lookup key, so
     * the same index can give different styles on different tiles; with no state there is nothing
     * to look up, so EMPTY is returned.
     */
    private static StyleResult resolveValue(long styleIndex, TileCoordinate tile, TileState state) {
        if (state == null) {
            return StyleResult.EMPTY;
        } else {
            long key = StyleHost.computeKey(styleIndex, tile, state.offset);
            return state.styles.getByKey(key);
        }
    }

    @Override
    public final LabelStyle resolveStatusAt(ResponseStatus status, LabelFeature feature, int stateFlags) {
        ServiceStatus base = feature.getFeatureKey();
        // Negative level flags are clamped, for example -3 becomes level 0 for styleForLevel.
        int index = Math.max(0, stateFlags);
        TileCoordinate coord = TileKeys.coordinateOf(base);
        TileCoordinateRef tr = new TileCoordinateRef(coord);
        TileState state = feature.getTextProperties();
        com.google.android.libraries.navigation.internal.ado.bj_2 ext =
                com.google.android.libraries.navigation.internal.ado.bk_2.s(ExtensionDescriptors.routeExtension);
        status.h(ext);
        Object stored = status.A.k(ext.d);
        // When the status carries no stored route extension value, the descriptor's default ext.b
        // supplies stateIndex instead.
        int stateIndex = ((DefaultMarker) (stored == null ? ext.b : ext.c(stored))).stateIndex;
        int flags = status.flags;
        // Priority: the extension state index first, then status flag bit 2 for a keyed lookup,
        // then bit 1 for the column table. These bit values differ from the ones resolveAtOffset
        // tests.
        if (stateIndex != 0) {
            TileState s = state != null ? state : fallbackState;
            StyleResult result = lookupState(stateIndex, s);
            return resolveValue(result.key, tr, s).styleForLevel(index);
        } else if ((flags & 2) != 0) {
            // Unlike the state index branch, a null TileState is not replaced by fallbackState
            // here, so the lookup yields EMPTY.
            return resolveValue(status.styleIndex, tr, state).styleForLevel(index);
        } else if ((flags & 1) != 0) {
            return owner.styleTable(feature.getColumn()).styleAt(status.fallbackIndex).styleForLevel(index);
        }
        return StyleResult.EMPTY.defaultStyle();
    }

    @Override
    public final LabelStyle resolveFeatureAt(LabelFeature feature, TileCoordinate tile, int stateFlags) {
        int index = Math.max(0, stateFlags);
        // The tile comes from the caller, while the style source comes from the feature's own key
        // and metrics.
        StyleResult result = resolveState(feature, tile);
        if (result.key != -1L) {
            feature.getFeatureKey();
        }
        return result.styleForLevel(index);
    }

    @Override
    public final StyleEpoch getStyleEpoch(LabelFeature feature) {
        TileState textProperties = feature.getTextProperties();
        // Every feature without text properties reports the same StyleEpoch.DEFAULT.
        return textProperties != null ? textProperties.epoch : StyleEpoch.DEFAULT;
    }

    @Override
    public final LabelStyle resolveAt(RequestHeader instance, LabelFeature feature, int stateFlags) {
        ServiceStatus base = feature.getFeatureKey();
        // Derives the tile from the feature key itself, then delegates so that both entry points
        // share resolveAtOffset's logic, including the fill override.
        TileCoordinate coords = TileKeys.coordinateOf(base);
        TileCoordinateRef trans = new TileCoordinateRef(coords);
        return resolveAtOffset(instance, feature, trans, stateFlags);
    }

    @Override
    public final LabelStyle resolveAtOffset(RequestHeader instance, LabelFeature feature, TileCoordinate tile, int stateFlags) {
        int index = Math.max(0, stateFlags);
        com.google.android.libraries.navigation.internal.ado.bg_2 featureKey = feature.getFeatureKey();
        TileState state = feature.getTextProperties();
        com.google.android.libraries.navigation.internal.ado.bj_2 opts =
                com.google.android.libraries.navigation.internal.ado.bk_2.s(ExtensionDescriptors.prefsExtension);
        instance.h(opts);
        Object stored = instance.A.k(opts.d);
        // When no prefs extension value is stored, the descriptor default opts.b supplies the
        // state index.
        int stateIdx = ((DefaultMarker) (stored == null ? opts.b : opts.c(stored))).stateIndex;
        LabelStyle style;
        // A nonzero prefs state index overrides every flag; otherwise bit 0x10 is checked before
        // 4, and 4 before 2.
        if (stateIdx != 0) {
            if (state == null) {
                state = fallbackState;
            }
            StyleResult result = lookupState(stateIdx, state);
            style = resolveValue(result.key, tile, state).styleForLevel(index);
        } else {
            int flags = instance.flags;
            if ((flags & 0x10) != 0) {
                // Resolves the feature's own style, then maps the request's levelIndex through
                // that style's levelRemap. A missing remap or entry gives -1. The lookup uses
                // TileCoordinates.ORIGIN rather than the given tile, and falls back to
                // fallbackState when the feature has no state.
                StyleResult result = resolveState(feature, tile);
                int lodIdx = instance.levelIndex;
                SparseIntArray remap = result.levelRemap;
                int remapped = remap != null ? remap.get(lodIdx, -1) : -1;
                TileState useState = state != null ? state : fallbackState;
                StyleResult resolved = resolveValue(remapped, TileCoordinates.ORIGIN, useState);
                style = resolved.styleForLevel(index);
            } else if ((flags & 4) != 0) {
                // With bit 8 also set and a non-null state, the keyed lookup happens only when the
                // state's id equals expectedStateId. A mismatch returns the empty default style at
                // once and skips the fill override.
                if ((flags & 8) != 0 && state != null) {
                    int expectedTo = instance.expectedStateId;
                    if (state.id != expectedTo) {
                        return StyleResult.EMPTY.defaultStyle();
                    }
                }
                StyleResult resolved = resolveValue(instance.styleIndex, tile, state);
                style = resolved.styleForLevel(index);
            } else if ((flags & 2) != 0) {
                StyleResult fallback = owner.styleTable(feature.getColumn()).styleAt(instance.fallbackIndex);
                style = fallback.styleForLevel(index);
            } else {
                // No style source was selected, so the method returns before the fill override.
                return StyleResult.EMPTY.defaultStyle();
            }
        }
        // Applies the feature's fill overrides when its bounds extension carries them.
        com.google.android.libraries.navigation.internal.ado.bj_2 boundsExtension = BoundsExtensions.boundsExtension;
        com.google.android.libraries.navigation.internal.ado.bj_2 bonusExt =
                com.google.android.libraries.navigation.internal.ado.bk_2.s(boundsExtension);
        featureKey.h(bonusExt);
        Object bonusValue = featureKey.A.k(bonusExt.d);
        BoundsMessage bonus = (BoundsMessage) (bonusValue == null ? bonusExt.b : bonusExt.c(bonusValue));
        // Bit 2 of the bounds message gates the override. The extension is read again to get its
        // item, and a missing item is replaced by ItemMessage.DEFAULT.
        if ((bonus.bitField & 2) != 0) {
            com.google.android.libraries.navigation.internal.ado.bj_2 fieldsExt =
                    com.google.android.libraries.navigation.internal.ado.bk_2.s(boundsExtension);
            featureKey.h(fieldsExt);
            Object fieldsValue = featureKey.A.k(fieldsExt.d);
            ItemMessage bonusFields = ((BoundsMessage) (fieldsValue == null ? fieldsExt.b : fieldsExt.c(fieldsValue))).item;
            if (bonusFields == null) {
                bonusFields = ItemMessage.DEFAULT;
            }
            // A style without a fill is returned unchanged. Otherwise a new LabelStyle is built
            // around a copy of the fill, with primary replaced only when item bit 1 is set and
            // secondary only when bit 2 is set.
            if (style.hasFillStyle()) {
                FillStyle fill = style.fillStyle;
                FillStyleBuilder bonusFillBuilder = new FillStyleBuilderImpl(fill);
                if ((bonusFields.bitField & 1) != 0) {
                    bonusFillBuilder.setPrimary(bonusFields.primary);
                }
                if ((bonusFields.bitField & 2) != 0) {
                    bonusFillBuilder.setSecondary(bonusFields.secondary);
                }
                LabelStyleBuilder builder = style.toBuilder();
                builder.fillStyle = bonusFillBuilder.build();
                style = new LabelStyle(builder);
            }
        }
        return style;
    }

}
