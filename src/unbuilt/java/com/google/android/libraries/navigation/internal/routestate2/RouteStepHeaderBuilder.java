/*
 * Mutable builder for RouteStepHeader. Name, mode and both indexes are required and set through
 * setters, while stops is an optional public field.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.zw.Config;
import com.google.android.libraries.navigation.internal.messages5.LatLng2;

import java.util.Objects;

public final class RouteStepHeaderBuilder extends RouteLegBuilder {
    public Config stops;
    public LatLng2 origin;
    private String name;
    private RoadFeatureType mode;
    private int startIndex;
    private int endIndex;
    /**
     * Bit 1 marks setEndIndex and bit 2 marks setStartIndex; build needs 3. An index left at its
     * default 0 without a setter call is therefore rejected.
     */
    private byte setFlags;

    public RouteStepHeaderBuilder() {
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLegBuilder
    public final RouteLeg build() {
        String currentName = this.name;
        // Throws IllegalStateException if either index setter was skipped or if name or mode is
        // null.
        if (this.setFlags != 3 || currentName == null || this.mode == null) {
            throw new IllegalStateException();
        }
        // null is passed for origin, so the public origin field does not reach the result.
        return new RouteStepHeader(this.endIndex, this.startIndex, currentName, this.mode, null, this.stops);
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLegBuilder
    public final void setMode(RoadFeatureType mode) {
        Objects.requireNonNull(mode);
        this.mode = mode;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLegBuilder
    public final void setName(String str) {
        Objects.requireNonNull(str);
        this.name = str;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLegBuilder
    public final void setStartIndex(int index) {
        this.startIndex = index;
        this.setFlags = (byte) (this.setFlags | 2);
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteLegBuilder
    public final void setEndIndex(int index) {
        this.endIndex = index;
        this.setFlags = (byte) (this.setFlags | 1);
    }
}
