/*
 * Sorts the render ops of one label set into two outputs while it is being constructed. It walks
 * every op and drops those whose feature key is excluded, that the filter rejects, that fall
 * outside the current zoom band or that fail the timestamp range check. Each survivor is then
 * routed by the low two bits of its header count. Ops with bit 1 set are grouped by header
 * timestamp and then by feature key, keeping one preferred op per key. Ops with only bit 2 set are
 * appended to candidates, and ops with neither bit are dropped.
 */
package com.google.android.libraries.navigation.internal.label2;

import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import com.google.android.libraries.navigation.internal.collect.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.features.FeatureFilter;
import com.google.android.libraries.navigation.internal.filtering.RenderOpFilters;
import com.google.android.libraries.navigation.internal.labeling.LabelContext;
import com.google.android.libraries.navigation.internal.messages5.EcParamsHelper;
import com.google.android.libraries.navigation.internal.messages5.Journey;
import com.google.android.libraries.navigation.internal.messages5.TimestampedValue;
import com.google.android.libraries.navigation.internal.primitives.DropoffLocationAdapterRef;
import com.google.android.libraries.navigation.internal.primitives.LongKeyedMap;
import com.google.android.libraries.navigation.internal.primitives.LongLookup;
import com.google.android.libraries.navigation.internal.primitives.ToggleSkillAdapter;
import com.google.android.libraries.navigation.internal.styling2.StyleMath;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class RenderOpCollector {
    /**
     * Maps a header timestamp to a SparseArray that goes from feature key to the single op kept
     * for that key.
     */
    public final LongKeyedMap sparseArrays = new ToggleSkillAdapter();
    /**
     * Ops whose header has bit 2 but not bit 1, kept in iteration order.
     */
    public final List candidates = new ArrayList();
    public final LabelSet labelSet;
    public final LabelCacheState cacheState;
    public final LabelContext context;
    public final int zoom;
    public final boolean flag;

    public RenderOpCollector(LabelCacheState labelCacheState, LabelSet labelSet, LabelContext labelContext, FeatureFilter filter, Set excluded, int zoom, boolean flag) {
        this.labelSet = labelSet;
        this.cacheState = labelCacheState;
        this.context = labelContext;
        this.zoom = zoom;
        this.flag = flag;
        // The range checker is sized from the tile's feature count plus the size of the source
        // list. An op passes when its timestamp is 0 or when the checker contains that timestamp.
        LongLookup rangeChecker = new DropoffLocationAdapterRef(labelSet.owner.tile.featureCount + ((EmptyImmutableList) labelSet.source).size);
        ImageSetEntry entries = new ImageSetEntry(labelSet);
        while (entries.hasNext()) {
            Journey op = entries.next();
            int index = entries.index;
            // A missing origin is replaced by the default instance, so the exclusion check always
            // has a feature key to test.
            EcParamsHelper id = op.origin;
            if (id == null) {
                id = EcParamsHelper.DEFAULT_INSTANCE;
            }
            if (excluded.contains(id.featureKey) || !RenderOpFilters.matches(op, filter)) {
                continue;
            }
            // The band is half-open: with minZoom 10 and maxZoom 15, zoom 10 is kept and zoom 15
            // is skipped.
            float minZoom = StyleMath.minZoomAt(index, op.width);
            float maxZoom = StyleMath.maxZoomAt(index, op.height);
            float zoomF = zoom;
            if (minZoom <= zoomF && zoomF < maxZoom) {
                long timestamp = op.timestamp;
                if (timestamp == 0 || rangeChecker.contains(timestamp)) {
                    TimestampedValue header = op.header;
                    // Bit 1 is tested before bit 2, so a count of 3 is grouped here and never
                    // reaches candidates.
                    if (((header == null ? TimestampedValue.DEFAULT_INSTANCE : header).count & 1) != 0) {
                        if (header == null) {
                            header = TimestampedValue.DEFAULT_INSTANCE;
                        }
                        long headerTimestamp = header.timestamp;
                        SparseArray array = (SparseArray) this.sparseArrays.get(headerTimestamp);
                        // The first op seen for a header timestamp starts a new array and is
                        // stored without comparison; later ops for that timestamp go through
                        // keepPreferred.
                        if (array == null) {
                            SparseArray newArray = new SparseArray();
                            EcParamsHelper key = op.origin;
                            if (key == null) {
                                key = EcParamsHelper.DEFAULT_INSTANCE;
                            }
                            newArray.put(key.featureKey, op);
                            this.sparseArrays.put(headerTimestamp, newArray);
                        } else {
                            keepPreferred(labelSet, array, op);
                        }
                    } else {
                        if (header == null) {
                            header = TimestampedValue.DEFAULT_INSTANCE;
                        }
                        if ((header.count & 2) != 0) {
                            this.candidates.add(op);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the candidate under its feature key unless an op is already there that ranks at least
     * as high. The chain compares the existing op against the candidate on header bit 1, then
     * stopCount, then minimum zoom, then timestamp. A result of zero or more keeps the existing
     * op, so a full tie keeps the op seen first.
     */
    public static void keepPreferred(LabelSet labelSet, SparseArray array, Journey candidate) {
        EcParamsHelper origin = candidate.origin;
        int keyId = (origin == null ? EcParamsHelper.DEFAULT_INSTANCE : origin).featureKey;
        Journey existing = (Journey) array.get(keyId);
        if (existing != null) {
            // Recomputes the minimum zoom for both ops from their index in the label set, using
            // the same StyleMath call as the constructor.
            float existingMinZoom = StyleMath.minZoomAt(labelSet.getIndex(existing), existing.width);
            float candidateMinZoom = StyleMath.minZoomAt(labelSet.getIndex(candidate), candidate.width);
            ComparisonChain start = ComparisonChain.START;
            TimestampedValue existingHeader = existing.header;
            int existingFlag = (existingHeader == null ? TimestampedValue.DEFAULT_INSTANCE : existingHeader).count & 1;
            TimestampedValue candidateHeader = candidate.header;
            // When called from the constructor, both ops reached this path with bit 1 set. The
            // first comparison therefore ties, and stopCount is the first value that can decide.
            if (start.compareBooleans(1 == existingFlag, 1 == ((candidateHeader == null ? TimestampedValue.DEFAULT_INSTANCE : candidateHeader).count & 1)).compareInts(existing.stopCount, candidate.stopCount).compareFloats(existingMinZoom, candidateMinZoom).compareLongs(existing.timestamp, candidate.timestamp).result() >= 0) {
                return;
            }
        }
        array.put(keyId, candidate);
    }
}
