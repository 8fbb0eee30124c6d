/*
 * Holds two alternatives and picks one per Context: the first on tablets or large screens, the
 * second otherwise. Equality and hashing use both alternatives. Because equals tests instanceof
 * ThemedPair and is final, instances of different subclasses with equal contents are equal.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.ObjectEquality;
import com.google.android.libraries.navigation.internal.binding.TabletUtils;
import com.google.android.libraries.navigation.internal.display.ScreenUtils;

import java.util.Arrays;

public class ThemedPair implements ThemedMarker {
    private final Object first;
    private final Object second;

    protected ThemedPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    protected final Object pick(Context context) {
        // Either test on its own is enough to select the first value.
        if (TabletUtils.isTablet(context) || ScreenUtils.isLargeScreen(context)) {
            return this.first;
        }
        return this.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ThemedPair) {
            ThemedPair themedPair = (ThemedPair) obj;
            // Both alternatives must match; identity was already handled by the early return
            // above.
            if (ObjectEquality.equal(this.first, themedPair.first) && ObjectEquality.equal(this.second, themedPair.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 961 + 31 * hash(first) + hash(second), counting null as 0, so it
        // stays consistent with equals.
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }
}
