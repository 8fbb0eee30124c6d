/*
 * Immutable RouteLeg value built by RouteStepHeaderBuilder, holding start and end indexes, a name,
 * a mode and optional stops. It compares, hashes and prints by those five values; origin is always
 * null, so it plays no part. name and mode must be non-null, since equals and hashCode call
 * methods on them directly.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.zw.Config;
import com.google.android.libraries.navigation.internal.messages5.LatLng2;

public final class RouteStepHeader extends RouteLeg {
    private final int endIndex;
    private final int startIndex;
    private final String name;
    public final RoadFeatureType mode;
    public final LatLng2 origin;
    private final Config stops;

    /**
     * The origin argument is dropped and the field is set to null, so getOrigin returns null even
     * though the field is public.
     */
    public RouteStepHeader(int endIndex, int startIndex, String str, RoadFeatureType mode, LatLng2 origin, Config stops) {
        this.endIndex = endIndex;
        this.startIndex = startIndex;
        this.name = str;
        this.mode = mode;
        this.origin = null;
        this.stops = stops;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLeg
    public final int getStartIndex() {
        return this.startIndex;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLeg
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLeg
    public final RoadFeatureType getMode() {
        return this.mode;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLeg
    public final Config getStops() {
        return this.stops;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLeg
    public final LatLng2 getOrigin() {
        return this.origin;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RouteLeg) {
            RouteLeg other = (RouteLeg) obj;
            // Any RouteLeg can be equal, since the other side is read through its getters.
            // Indexes, name and mode must all match before stops are checked.
            if (this.endIndex == other.getEndIndex() && this.startIndex == other.getStartIndex() && this.name.equals(other.getName()) && this.mode.equals(other.getMode())) {
                // Origin is not compared; this call's result is discarded.
                other.getOrigin();
                Config stops = this.stops;
                if (stops == null) {
                    if (other.getStops() == null) {
                        return true;
                    }
                    return false;
                } else if (stops.equals(other.getStops())) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLeg
    public final String getName() {
        return this.name;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int stopsHash;
        // -721379959 is 1000003 squared; the always-null origin adds nothing in between.
        int hashCode = (((((((this.endIndex ^ 1000003) * 1000003) ^ this.startIndex) * 1000003) ^ this.name.hashCode()) * 1000003) ^ this.mode.hashCode()) * -721379959;
        Config stops = this.stops;
        // Null stops hash as 0. A message that is still mutable is hashed fresh every time, while
        // any other caches its hash in memoizedHashCode, where 0 means not yet cached.
        if (stops == null) {
            stopsHash = 0;
        } else if (stops.isMutable()) {
            stopsHash = stops.computeHashCode();
        } else {
            stopsHash = stops.memoizedHashCode;
            if (stopsHash == 0) {
                stopsHash = stops.computeHashCode();
                stops.memoizedHashCode = stopsHash;
            }
        }
        // The stops hash is XORed in last, with no final multiply.
        return hashCode ^ stopsHash;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLeg, java.lang.Object
    public final String toString() {
        Config stops = this.stops;
        RoadFeatureType mode = this.mode;
        String modeText = String.valueOf(mode);
        String stopsText = String.valueOf(stops);
        // Prints the fields in constructor order, end index first, with a literal null in origin's
        // place. For example, end index 5 and start index 2 give text starting with "{5, 2, ".
        return "{" + this.endIndex + ", " + this.startIndex + ", " + this.name + ", " + modeText + ", null, " + stopsText + "}";
    }
}
