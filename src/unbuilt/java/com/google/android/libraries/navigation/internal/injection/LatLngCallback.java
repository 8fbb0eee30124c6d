/*
 * Map task that converts a stored latitude and longitude through TitleAdapter.toLatLng with the
 * map's controller and keeps the result in latLng for the caller to read after the task runs.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.maps.MapController;
import com.google.android.libraries.navigation.internal.maps.MapTask;

final class LatLngCallback implements MapTask {
    final double latitude;
    final double longitude;
    final TitleAdapter owner;
    /**
     * Null until run has executed, so callers must read it only after the task has run.
     */
    public LatLng latLng;

    public LatLngCallback(TitleAdapter adapter, double latitude, double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
        owner = adapter;
        latLng = null;
    }

    @Override
    public final void run(MapController adapter){
        latLng = TitleAdapter.toLatLng(adapter, latitude, longitude);
    }
}
