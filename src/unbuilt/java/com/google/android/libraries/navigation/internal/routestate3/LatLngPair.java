/*
 * An immutable pair of two er_2 values behind RoutePair. getFirst returns the field named second
 * and getSecond returns the field named first. equals matches first against the other's getSecond
 * and second against its getFirst, so two LatLngPairs built from the same arguments compare equal.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;

public final class LatLngPair extends RoutePair {
    private final er_2 first;
    public final er_2 second;

    public LatLngPair(er_2 newFirst, er_2 newSecond) {
        this.first = newFirst;
        this.second = newSecond;
    }

    @Override
    public final er_2 getFirst() {
        return this.second;
    }


    @Override
    public final er_2 getSecond() {
        return this.first;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            return obj instanceof RoutePair && (ht_2.i(this.first, ((RoutePair) obj).getSecond()) && ht_2.i(this.second, ((RoutePair) obj).getFirst()));
        }
    }


    @Override
    public final int hashCode() {
        // Both values must be non-null here, since their hashCode methods are called directly.
        int hashCode = this.first.hashCode();
        int hashCode2 = this.second.hashCode();
        return (hashCode ^ 1000003) * 1000003 ^ hashCode2;
    }


    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.first);
        String valueOf2 = String.valueOf(this.second);
        // Prints the values in constructor order as {first, second}, which is the reverse of the
        // getter names.
        return "{" + valueOf + ", " + valueOf2 + "}";
    }
}
