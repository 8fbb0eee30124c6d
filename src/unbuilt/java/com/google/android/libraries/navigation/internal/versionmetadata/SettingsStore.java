/*
 * Keeps route-list metadata in memory and in SettingsStorage. With flags enabled, the constructor
 * loads the lists under serverVersionMetadata and stickyServerVersionMetadata, sets merged from
 * both and seeds current from the sticky one. update merges incoming data into current, may save
 * current, then rewrites the sticky key with only delayed items. Storage is untouched while flags
 * are off; update is synchronized, the constructor is not.
 */
package com.google.android.libraries.navigation.internal.versionmetadata;

import com.google.android.libraries.navigation.internal.collections.IndexableSequence;
import com.google.android.libraries.navigation.internal.collections.KeyedMap;
import com.google.android.libraries.navigation.internal.messages2.DisplayOptions2;
import com.google.android.libraries.navigation.internal.util.Flags;
import com.google.android.libraries.navigation.internal.lazyvalue.ContextProvider;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto2.ArrivalEstimate;
import com.google.android.libraries.navigation.internal.proto2.RouteList;
import com.google.android.libraries.navigation.internal.proto2.RouteListBuilder;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings.SettingsStorage;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsStore {
    /**
     * Starts as the sticky list or RouteList.defaultInstance, so it is never null.
     */
    public RouteList current;
    public final RouteList merged;
    private final ContextProvider configProvider;
    /**
     * Starts false; while false, update saves current only when showLabels is off.
     */
    private final AtomicBoolean forced = new AtomicBoolean(false);
    private final Flags flags;
    private final ContextProvider storeProvider;

    public SettingsStore(ContextProvider storeProvider, ContextProvider configProvider, Flags flags) {
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.flags = flags;

        RouteList stored;
        if (flags.isEnabled()) {
            stored = (RouteList) ((SettingsStorage) storeProvider.get()).getProto(
                    SettingKey.serverVersionMetadata, (ProtoType) RouteList.defaultInstance.dynamicMethod(7), null);
            // first fetch
        } else {
            stored = null;
        }

        RouteList serverVersion;
        if (flags.isEnabled()) {
            serverVersion = (RouteList) ((SettingsStorage) storeProvider.get()).getProto(
                    SettingKey.stickyServerVersionMetadata, (ProtoType) RouteList.defaultInstance.dynamicMethod(7),
                    null);
            // second fetch
        } else {
            serverVersion = null;
        }

        RouteList m;
        // If one list is missing the other is used as is (null when both are); with both present,
        // stored goes first into merge, so sticky entries win ties. Example: stored has only key
        // A, sticky only key B, merged holds A then B.
        if (stored == null || serverVersion == null) {
            m = (stored == null) ? serverVersion : stored;
        } else {
            m = merge(stored, serverVersion);
        }
        this.merged = m;

        // current ignores the serverVersionMetadata list and starts from the sticky list alone.
        this.current = (serverVersion == null) ? RouteList.defaultInstance : serverVersion;
    }

    // Per key, keeps the entry with the larger distanceMeters; on a tie the entry from list2 wins.
    private static RouteList merge(RouteList list1, RouteList list2) {
        KeyedMap map1 = toMap(list1);
        KeyedMap map2 = toMap(list2);
        RouteListBuilder builder = (RouteListBuilder) RouteList.defaultInstance.newBuilder();

        // First pass emits list1 entries in map order, taking list2's entry instead when its
        // distance is greater or equal. Example: A=100 vs A=100 keeps list2's; A=300 vs A=200
        // keeps list1's.
        for (Iterator it = map1.entrySet().unmodifiableIterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            if (!map2.containsKey(key)) {
                builder.addItem((ArrivalEstimate) entry.getValue());
            } else {
                Object v2 = map2.get(entry.getKey());
                ArrivalEstimate value2 = (ArrivalEstimate) v2;
                ArrivalEstimate value1 = (ArrivalEstimate) entry.getValue();
                if (value2.distanceMeters >= value1.distanceMeters) {
                    builder.addItem(value2);
                } else {
                    builder.addItem((ArrivalEstimate) entry.getValue());
                }
            }
        }

        // Second pass appends list2 entries whose keys list1 lacks, so they always follow list1's
        // keys.
        for (Iterator it = map2.entrySet().unmodifiableIterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!map1.containsKey(entry.getKey())) {
                builder.addItem((ArrivalEstimate) entry.getValue());
            }
        }

        return (RouteList) builder.build();
    }

    /**
     * Builds the per-key map merge compares, passing ValueExtractor, which reads an
     * ArrivalEstimate's seconds, to transformValues.
     */
    private static KeyedMap toMap(RouteList routeList) {
        return IndexableSequence.fromList(routeList.items).transformValues(new ValueExtractor());
    }

    public final synchronized void update(RouteList update) {
        // The incoming list is merge's second argument, so its entries win distance ties against
        // current.
        RouteList mergedUpdate = merge(this.current, update);
        this.current = mergedUpdate;

        if (flags.isEnabled()) {
            boolean showLabels = ((DisplayOptions2) configProvider.get()).showLabels;
            // Saves current only when the DisplayOptions2 config hides labels or forced is set.
            if (!showLabels || forced.get()) {
                ((SettingsStorage) storeProvider.get())
                        .putProto(SettingKey.serverVersionMetadata, this.current);
            }
        }

        if (!flags.isEnabled()) {
            return;
        }

        // Rebuilds the sticky list from current's delayed items, writing null instead of an empty
        // list. Example: three items with one delayed store a one-item list.
        RouteListBuilder builder = (RouteListBuilder) RouteList.defaultInstance.newBuilder();
        Iterator it = this.current.items.iterator();
        while (it.hasNext()) {
            ArrivalEstimate item = (ArrivalEstimate) it.next();
            if (item.isDelayed) {
                builder.addItem(item);
            }
        }

        ((SettingsStorage) storeProvider.get())
                .putProto(SettingKey.stickyServerVersionMetadata,
                        ((RouteList) builder.instance).items.size() == 0 ? null : builder.build());
    }
}
