/*
 * An immutable pairing of an int index and an er_2 route, read through getIndex and getRoute.
 * equals accepts any IndexedRoute with the same index and a route for which ht_2.i returns true,
 * and hashCode combines both values with the multiplier 1000003.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;

public final class IntPairValue extends IndexedRoute {
    private final int count;
    private final er_2 value;

    public IntPairValue(int newCount, er_2 newValue) {
        this.count = newCount;
        this.value = newValue;
    }

    @Override
    public final int getIndex() {
        return this.count;
    }

    @Override
    public final er_2 getRoute() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            return obj instanceof IndexedRoute && this.count == ((IndexedRoute) obj).getIndex() && ht_2.i(this.value, ((IndexedRoute) obj).getRoute());
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.count;
        // value must be non-null, since its hashCode is called directly.
        int hashCode2 = this.value.hashCode();
        return (hashCode ^ 1000003) * 1000003 ^ hashCode2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        int countValue = this.count;
        // Prints as {index, route}, for example {2, ...}.
        return "{" + countValue + ", " + valueOf + "}";
    }
}
