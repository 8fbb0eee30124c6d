/*
 * Matches feature ids on each journey's destination waypoints against a filter, treating a missing
 * destination as the default waypoints instance throughout. dispatchMatching sends, through the
 * throttled logger, the payload of every feature entry whose id is a matching preferred or
 * required id. hasPrimaryMatch and hasFallbackMatch classify a journey by which of its id lists
 * the filter hits, and a matching excluded id vetoes the fallback.
 */
package com.google.android.libraries.navigation.internal.featurematch;

import com.google.android.libraries.navigation.internal.filtering.FeatureFilter;
import com.google.android.libraries.navigation.internal.labellogging.ThrottledEventLogger;
import com.google.android.libraries.navigation.internal.messages5.Journey;
import com.google.android.libraries.navigation.internal.messages5.Timing;
import com.google.android.libraries.navigation.internal.messages5.Waypoints;

import java.util.List;

public final class FeatureDispatcher {
    public static void dispatchMatching(List list, FeatureFilter featureFilter, ThrottledEventLogger eventLogger) {
        for (int i = 0; i < list.size(); i++) {
            Journey journey = (Journey) list.get(i);
            // Preferred ids are dispatched before required ones; an id found in both lists, or
            // listed twice, is dispatched again each time.
            for (int i2 = 0; i2 < (journey.destination == null ? Waypoints.DEFAULT_INSTANCE : journey.destination).preferredFeatureIds.size(); i2++) {
                int featureId = (journey.destination == null ? Waypoints.DEFAULT_INSTANCE : journey.destination).preferredFeatureIds.getInt(i2);
                if (featureFilter.matches(featureId)) {
                    notifyMatches(journey, featureId, eventLogger);
                }
            }
            for (int i3 = 0; i3 < (journey.destination == null ? Waypoints.DEFAULT_INSTANCE : journey.destination).requiredFeatureIds.size(); i3++) {
                int featureId = (journey.destination == null ? Waypoints.DEFAULT_INSTANCE : journey.destination).requiredFeatureIds.getInt(i3);
                if (featureFilter.matches(featureId)) {
                    notifyMatches(journey, featureId, eventLogger);
                }
            }
        }
    }

    public static boolean hasPrimaryMatch(Journey journey, FeatureFilter featureFilter) {
        // True when any preferred id matches.
        return anyMatch(journey.destination == null ? Waypoints.DEFAULT_INSTANCE : journey.destination, 2, featureFilter);
    }

    /**
     * True when no excluded id matches and the required list is empty, a required id matches, or a
     * preferred id matches. E.g. no excluded hit, two required ids with no match and one preferred
     * hit gives true.
     */
    public static boolean hasFallbackMatch(Journey journey, FeatureFilter featureFilter) {
        if (anyMatch(journey.destination == null ? Waypoints.DEFAULT_INSTANCE : journey.destination, 3, featureFilter)) {
            return false;
        }
        // An empty required list counts as satisfied.
        return ((journey.destination == null ? Waypoints.DEFAULT_INSTANCE : journey.destination).requiredFeatureIds.size() == 0 || anyMatch(journey.destination == null ? Waypoints.DEFAULT_INSTANCE : journey.destination, 1, featureFilter)) || anyMatch(journey.destination == null ? Waypoints.DEFAULT_INSTANCE : journey.destination, 2, featureFilter);
    }

    /**
     * Every feature entry with the given id has its payload passed to logThrottled, so several
     * entries sharing an id each get sent.
     */
    private static void notifyMatches(Journey journey, int i, ThrottledEventLogger eventLogger) {
        for (Timing timing : (journey.destination == null ? Waypoints.DEFAULT_INSTANCE : journey.destination).featureEntries) {
            if (timing.featureId == i) {
                eventLogger.logThrottled(timing.payload);
            }
        }
    }

    // i selects the id list: 1 = required, 2 = preferred, anything else = excluded.
    private static boolean anyMatch(Waypoints waypoints, int i, FeatureFilter featureFilter) {
        int size;
        // The list size is chosen once; the loop below re-selects the same list on each pass.
        switch (i - 1) {
            case 0:
                size = waypoints.requiredFeatureIds.size();
                break;
            case 1:
                size = waypoints.preferredFeatureIds.size();
                break;
            default:
                size = waypoints.excludedFeatureIds.size();
                break;
        }
        // Stops at the first id the filter accepts; an empty list yields false.
        for (int i2 = 0; i2 < size; i2++) {
            switch (i - 1) {
                case 0:
                    if (featureFilter.matches(waypoints.requiredFeatureIds.getInt(i2))) {
                        return true;
                    }
                    break;
                case 1:
                    if (featureFilter.matches(waypoints.preferredFeatureIds.getInt(i2))) {
                        return true;
                    }
                    break;
                default:
                    if (featureFilter.matches(waypoints.excludedFeatureIds.getInt(i2))) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }
}
