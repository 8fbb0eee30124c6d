/*
 * Immutable RouteDetails value built by RouteStepBuilder. It stores zoom bounds, texts, three
 * LatLng2 points, layer sets, geometry and several optional route fields, and compares, hashes and
 * prints by all of them. Subtitle, destination, origin, waypoint and geometry must be non-null,
 * because equals and hashCode call methods on them directly. Every other object field may be null
 * and is handled with null-aware branches. Location info takes no part: it is never stored,
 * getLocationInfo returns null, and equals, hashCode and toString treat it as null.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.common.Function3;
import com.google.android.libraries.navigation.internal.zw.Config;
import com.google.android.libraries.navigation.internal.common.LocationInfo2;
import com.google.android.libraries.navigation.internal.messages5.LatLng2;
import com.google.android.libraries.navigation.internal.placement.DecorationType;
import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;

final class RouteStep extends RouteDetails {
    /**
     * The zoom fields come from the builder's index setters: maxZoom from setEndIndex and minZoom
     * from setStartIndex.
     */
    private final int maxZoom;
    private final int minZoom;
    private final String subtitle;
    private final LatLng2 destination;
    private final LatLng2 origin;
    private final LatLng2 waypoint;
    private final MapLayerSet layerSets;
    private final DecorationType geometry;
    private final Function3 cost;
    private final Integer limit;
    private final String label;
    private final String title;
    private final SerializableNumberedEnum schedule;
    private final String description;
    private final RoadFeatureType routeMode;
    private final Config stops;
    private final LocationInfo2 locationInfo;

    /**
     * Always null, whatever was passed to the constructor.
     */
    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final LocationInfo2 getLocationInfo() {
        return null;
    }

    /**
     * Takes the fields in the same order that equals, hashCode and toString use. A new field must
     * be added at the same place in all four and in RouteStepBuilder.build.
     */
    public RouteStep(int maxZoom, int minZoom, String subtitle, LatLng2 destination, LatLng2 origin, LatLng2 waypoint, MapLayerSet layerSets, DecorationType geometry, Function3 cost, Integer limit, String label, String title, SerializableNumberedEnum schedule, String description, RoadFeatureType routeMode, Config stops, LocationInfo2 locationInfo) {
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
        this.subtitle = subtitle;
        this.destination = destination;
        this.origin = origin;
        this.waypoint = waypoint;
        this.layerSets = layerSets;
        this.geometry = geometry;
        this.cost = cost;
        this.limit = limit;
        this.label = label;
        this.title = title;
        this.schedule = schedule;
        this.description = description;
        this.routeMode = routeMode;
        this.stops = stops;
        // The passed location info is ignored; it is always stored as null.
        this.locationInfo = null;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final int getMinZoom() {
        return this.minZoom;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final int getMaxZoom() {
        return this.maxZoom;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final RoadFeatureType getRouteMode() {
        return this.routeMode;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final MapLayerSet getLayerSets() {
        return this.layerSets;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final DecorationType getGeometry() {
        return this.geometry;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final Function3 getCost() {
        return this.cost;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final SerializableNumberedEnum getSchedule() {
        return this.schedule;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final Config getStops() {
        return this.stops;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RouteDetails)) {
            return false;
        }
        RouteDetails other = (RouteDetails) obj;
        // Compares the required fields first with plain equals. A null subtitle, destination,
        // origin or waypoint here would throw NullPointerException; RouteStepBuilder rejects
        // builds that lack them.
        if (this.maxZoom != other.getMaxZoom() || this.minZoom != other.getMinZoom() || !this.subtitle.equals(other.getSubtitle()) || !this.destination.equals(other.getDestination()) || !this.origin.equals(other.getOrigin()) || !this.waypoint.equals(other.getWaypoint())) {
            return false;
        }
        // Each optional field below follows one pattern: null matches only null, otherwise equals
        // decides, and the first mismatch returns false.
        MapLayerSet layerSets = this.layerSets;
        if (layerSets == null) {
            if (other.getLayerSets() != null) {
                return false;
            }
        } else if (!layerSets.equals(other.getLayerSets())) {
            return false;
        }
        // geometry is required, so it is compared without a null check.
        if (!this.geometry.equals(other.getGeometry())) {
            return false;
        }
        Function3 cost = this.cost;
        if (cost == null) {
            if (other.getCost() != null) {
                return false;
            }
        } else if (!cost.equals(other.getCost())) {
            return false;
        }
        Integer limit = this.limit;
        if (limit == null) {
            if (other.getLimit() != null) {
                return false;
            }
        } else if (!limit.equals(other.getLimit())) {
            return false;
        }
        String label = this.label;
        if (label == null) {
            if (other.getLabel() != null) {
                return false;
            }
        } else if (!label.equals(other.getLabel())) {
            return false;
        }
        String title = this.title;
        if (title == null) {
            if (other.getTitle() != null) {
                return false;
            }
        } else if (!title.equals(other.getTitle())) {
            return false;
        }
        SerializableNumberedEnum schedule = this.schedule;
        if (schedule == null) {
            if (other.getSchedule() != null) {
                return false;
            }
        } else if (!schedule.equals(other.getSchedule())) {
            return false;
        }
        String description = this.description;
        if (description == null) {
            if (other.getDescription() != null) {
                return false;
            }
        } else if (!description.equals(other.getDescription())) {
            return false;
        }
        RoadFeatureType routeMode = this.routeMode;
        if (routeMode == null) {
            if (other.getRouteMode() != null) {
                return false;
            }
        } else if (!routeMode.equals(other.getRouteMode())) {
            return false;
        }
        Config stops = this.stops;
        if (stops == null) {
            if (other.getStops() != null) {
                return false;
            }
        } else if (!stops.equals(other.getStops())) {
            return false;
        }
        // Location info is not compared, and this call's result is discarded, so a RouteDetails
        // holding any location info can still be equal.
        other.getLocationInfo();
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final Integer getLimit() {
        return this.limit;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final String getTitle() {
        return this.title;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003. With
        // maxZoom 0, the first step yields (0 ^ 1000003) * 1000003, which overflows to -721379959.
        // Fields enter in the same order as in equals, so equal steps hash alike.
        int hash = (((((((((((this.maxZoom ^ 1000003) * 1000003) ^ this.minZoom) * 1000003) ^ this.subtitle.hashCode()) * 1000003) ^ this.destination.hashCode()) * 1000003) ^ this.origin.hashCode()) * 1000003) ^ this.waypoint.hashCode()) * 1000003;
        MapLayerSet layerSets = this.layerSets;
        int stopsHash = 0;
        // Null optional fields contribute 0 before the multiply, which matches equals treating two
        // nulls as equal.
        int hashCode = (((((hash ^ (layerSets == null ? 0 : layerSets.hashCode())) * 1000003) ^ this.geometry.hashCode()) * 1000003) ^ (this.cost == null ? 0 : this.cost.hashCode())) * 1000003;
        Integer limit = this.limit;
        int hashCode2 = (hashCode ^ (limit == null ? 0 : limit.hashCode())) * 1000003;
        String label = this.label;
        int hashCode3 = (hashCode2 ^ (label == null ? 0 : label.hashCode())) * 1000003;
        String title = this.title;
        int hashCode4 = (hashCode3 ^ (title == null ? 0 : title.hashCode())) * 1000003;
        SerializableNumberedEnum schedule = this.schedule;
        int hashCode5 = (hashCode4 ^ (schedule == null ? 0 : schedule.hashCode())) * 1000003;
        String description = this.description;
        int hashCode6 = (hashCode5 ^ (description == null ? 0 : description.hashCode())) * 1000003;
        RoadFeatureType routeMode = this.routeMode;
        int hashCode7 = (hashCode6 ^ (routeMode == null ? 0 : routeMode.hashCode())) * 1000003;
        Config stops = this.stops;
        // stopsHash stays 0 when there are no stops.
        if (stops != null) {
            // Message hash, memoized unless the message is still mutable.
            if (stops.isMutable()) {
                stopsHash = stops.computeHashCode();
            } else {
                stopsHash = stops.memoizedHashCode;
                // A memoized value of 0 means not yet computed, so stops whose real hash is 0 are
                // recomputed on each call.
                if (stopsHash == 0) {
                    stopsHash = stops.computeHashCode();
                    stops.memoizedHashCode = stopsHash;
                }
            }
        }
        // The trailing factor accounts for the always-null location info.
        return (hashCode7 ^ stopsHash) * 1000003;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final String getLabel() {
        return this.label;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final String getDescription() {
        return this.description;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final LatLng2 getOrigin() {
        return this.origin;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final LatLng2 getDestination() {
        return this.destination;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails
    public final LatLng2 getWaypoint() {
        return this.waypoint;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.RouteDetails, java.lang.Object
    public final String toString() {
        Config stops = this.stops;
        RoadFeatureType routeMode = this.routeMode;
        SerializableNumberedEnum schedule = this.schedule;
        Function3 cost = this.cost;
        MapLayerSet layerSets = this.layerSets;
        DecorationType geometry = this.geometry;
        LatLng2 origin = this.origin;
        LatLng2 waypoint = this.waypoint;
        String destinationText = String.valueOf(this.destination);
        String originText = String.valueOf(origin);
        String waypointText = String.valueOf(waypoint);
        String layerSetsText = String.valueOf(layerSets);
        String geometryText = String.valueOf(geometry);
        String costText = String.valueOf(cost);
        String scheduleText = String.valueOf(schedule);
        String routeModeText = String.valueOf(routeMode);
        String stopsText = String.valueOf(stops);
        // Prints every field in constructor order inside braces, separated by ", ". The literal
        // null stands for location info, and optional fields that are null print as null too.
        return "{" + this.maxZoom + ", " + this.minZoom + ", " + this.subtitle + ", " + destinationText + ", " + originText + ", " + waypointText + ", " + layerSetsText + ", " + geometryText + ", " + costText + ", " + this.limit + ", " + this.label + ", " + this.title + ", " + scheduleText + ", " + this.description + ", " + routeModeText + ", " + stopsText + ", null}";
    }
}
