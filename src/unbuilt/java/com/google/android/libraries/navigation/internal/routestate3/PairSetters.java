/*
 * A mutable pair of er_2 values: onAdded stores into secondary and onRemoved stores into primary.
 * Each throws NullPointerException on null before assigning.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.Objects;

public final class PairSetters extends RouteEventListener {
    public er_2 primary;
    public er_2 secondary;

    @Override
    public final void onAdded(er_2 paddings) {
        Objects.requireNonNull(paddings);
        this.secondary = paddings;
    }

    @Override
    public final void onRemoved(er_2 paddings) {
        Objects.requireNonNull(paddings);
        this.primary = paddings;
    }
}
