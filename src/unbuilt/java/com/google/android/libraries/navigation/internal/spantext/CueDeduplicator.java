/*
 * Filters road-name steps so that each icon key and each road name is kept at most once, using a
 * caller-owned set of names that persists across calls. A first pass collects the icon ids that
 * appear with a variant. A second pass drops each step whose icon key or road name is already in
 * the set, adding new keys as it goes, and returns the kept steps in input order.
 */
package com.google.android.libraries.navigation.internal.spantext;

import com.google.android.libraries.navigation.internal.route.RoadNameStep;
import com.google.android.libraries.navigation.internal.yi.ListBuilder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

final class CueDeduplicator {
    public static Collection<RoadNameStep> deduplicate(Collection<RoadNameStep> collection, Set<String> processedRoadNames) {
        // An empty input is returned as the same collection rather than as a newly built list.
        if (collection.isEmpty()) {
            return collection;
        }
        // Icons that appear with a variant somewhere; steps showing them without one are skipped.
        HashSet hashSet = new HashSet();
        for (RoadNameStep roadNameStep : collection) {
            String iconId = roadNameStep.getIconId();
            if (iconId != null && roadNameStep.getIconVariant() != null) {
                hashSet.add(iconId);
            }
        }
        ListBuilder<RoadNameStep> listBuilder = new ListBuilder<>();
        for (RoadNameStep roadNameStep2 : collection) {
            String iconKey = roadNameStep2.getIconId();
            if (iconKey != null) {
                String variant = roadNameStep2.getIconVariant();
                if (variant == null && hashSet.contains(iconKey)) {
                    continue;
                }
                if (variant != null) {
                    // The key is the id followed by the variant; for example, id "a" with variant
                    // "1" gives "a1", so the same icon with different variants counts as distinct.
                    iconKey = iconKey.concat(variant);
                }
                // Set.add returns false for a key already seen, in this call or an earlier one.
                // The icon key stays recorded even if the step is later dropped because of its
                // road name.
                if (!processedRoadNames.add(iconKey)) {
                    continue;
                }
            }
            String roadName = roadNameStep2.getRoadName();
            // A step without a road name is never kept, even when its icon key was new.
            if (roadName != null && processedRoadNames.add(roadName)) {
                listBuilder.add(roadNameStep2);
            }
        }
        return listBuilder.build();
    }
}
