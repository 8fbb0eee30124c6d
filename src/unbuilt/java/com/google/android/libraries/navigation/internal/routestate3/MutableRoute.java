/*
 * Mutable route state filled in through RouteListCallback callbacks. The two list callbacks
 * convert their lists with er_2.o into waypoints and destinations, onUpdated stores origins, and
 * onIndexChanged stores mode. label, timing and policy have no callback here and are set directly.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.callout.AlternatesDisplayMode;
import com.google.android.libraries.navigation.internal.guidance2.Measurement.DistanceUnit;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.List;
import java.util.Objects;

public final class MutableRoute extends RouteListCallback {
    public er_2 origins;
    public er_2 waypoints;
    public er_2 destinations;
    public int mode;
    public AlternatesDisplayMode timing;
    public String label;
    public DistanceUnit policy;
    public byte flags;

    @Override
    public final void onAddedList(List paddings) {
        this.waypoints = er_2.o(paddings);
    }

    @Override
    public final void onRemovedList(List paddings) {
        this.destinations = er_2.o(paddings);
    }

    @Override
    public final void onUpdated(er_2 paddings) {
        // A null argument throws NullPointerException before origins changes.
        Objects.requireNonNull(paddings);
        this.origins = paddings;
    }

    @Override
    public final void onIndexChanged(int mode2) {
        this.mode = mode2;
        // This is the only method here that writes flags, and it sets flags to 1 whenever mode is
        // assigned.
        this.flags = 1;
    }
}
