/*
 * Lets callers get the markers, the pending markers, and the info window of a given marker.
 */
package com.google.android.libraries.navigation.internal.datastore;

import java.util.List;

public interface MarkerCollection {
    MarkerInfoWindow getInfoWindow(MarkerImpl markerImpl);

    List getMarkers();

    List getPendingMarkers();
}
