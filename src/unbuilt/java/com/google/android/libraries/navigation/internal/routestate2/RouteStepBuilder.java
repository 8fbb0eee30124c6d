/*
 * Mutable builder for RouteStep. Required values come through setters that reject null, and
 * optional ones through public fields. build checks the required set before creating the immutable
 * step.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.common.Function3;
import com.google.android.libraries.navigation.internal.zw.Config;
import com.google.android.libraries.navigation.internal.common.LocationInfo2;
import com.google.android.libraries.navigation.internal.messages5.LatLng2;
import com.google.android.libraries.navigation.internal.placement.DecorationType;
import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;

import java.util.Objects;

public final class RouteStepBuilder extends RouteDetailsBuilder {
    public Config stops;
    public LocationInfo2 locationInfo;
    public MapLayerSet layerSets;
    private DecorationType geometry;
    public Function3 cost;
    public Integer limit;
    public String label;
    public String title;
    public SerializableNumberedEnum schedule;
    public String description;
    public RoadFeatureType routeMode;
    private String subtitle;
    private LatLng2 destination;
    private LatLng2 origin;
    private LatLng2 waypoint;
    private int minZoom;
    private int maxZoom;
    /**
     * Bit 2 is set by setStartIndex and bit 1 by setEndIndex; build needs both, which is value 3.
     * For example, calling only setStartIndex leaves 2, and build throws.
     */
    private byte setFlags;

    public RouteStepBuilder() {
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetailsBuilder
    public final RouteDetails build() {
        LatLng2 currentDestination;
        String currentSubtitle = this.subtitle;
        // Throws IllegalStateException unless both indexes were set and subtitle, destination,
        // origin, waypoint and geometry are non-null. The public optional fields may stay null.
        if (this.setFlags != 3 || currentSubtitle == null || (currentDestination = this.destination) == null || this.origin == null || this.waypoint == null || this.geometry == null) {
            throw new IllegalStateException();
        }
        // The locationInfo field is not passed on and null goes in its place, so setting it has no
        // effect on the built step.
        return new RouteStep(this.maxZoom, this.minZoom, currentSubtitle, currentDestination, this.origin, this.waypoint, this.layerSets, this.geometry, this.cost, this.limit, this.label, this.title, this.schedule, this.description, this.routeMode, this.stops, null);
    }

    /**
     * Stores the value as the step's subtitle, not its label; the label comes only from the public
     * label field.
     */
    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetailsBuilder
    public final void setLabel(String str) {
        Objects.requireNonNull(str);
        this.subtitle = str;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetailsBuilder
    public final void setOrigin(LatLng2 origin) {
        Objects.requireNonNull(origin);
        this.origin = origin;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetailsBuilder
    public final void setDestination(LatLng2 destination) {
        Objects.requireNonNull(destination);
        this.destination = destination;
    }

    /**
     * The start index is stored as minZoom, and in setEndIndex the end index is stored as maxZoom.
     */
    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetailsBuilder
    public final void setStartIndex(int index) {
        this.minZoom = index;
        this.setFlags = (byte) (this.setFlags | 2);
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetailsBuilder
    public final void setEndIndex(int index) {
        this.maxZoom = index;
        this.setFlags = (byte) (this.setFlags | 1);
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetailsBuilder
    public final void setVia(LatLng2 waypoint) {
        Objects.requireNonNull(waypoint);
        this.waypoint = waypoint;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetailsBuilder
    public final void setGeometry(DecorationType geometry) {
        Objects.requireNonNull(geometry);
        this.geometry = geometry;
    }
}
