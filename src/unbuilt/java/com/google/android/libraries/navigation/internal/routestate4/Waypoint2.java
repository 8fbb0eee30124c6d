/*
 * Waypoint contract: a waypoint is Serializable and an Event2, and exposes a MapFeatureType from
 * getLatLng, an IntPoint position and a text label.
 */
package com.google.android.libraries.navigation.internal.routestate4;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapFeatureType;
import com.google.android.libraries.navigation.internal.events2.Event2;

import java.io.Serializable;

public interface Waypoint2 extends Serializable, Event2 {
    MapFeatureType getLatLng();

    IntPoint getPoint();

    String getLabel();
}
