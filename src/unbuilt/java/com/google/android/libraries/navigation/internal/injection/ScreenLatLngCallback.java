/*
 * Map task that projects the owning adapter's marker position to screen coordinates and converts
 * that point through TitleAdapter.toLatLng, storing the result in latLng for the caller to read
 * after the task runs.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.datastore.MarkerImpl;
import com.google.android.libraries.navigation.internal.maps.MapController;
import com.google.android.libraries.navigation.internal.maps.MapTask;

final class ScreenLatLngCallback implements MapTask {
    final TitleAdapter owner;
    private final MarkerImpl model;
    public LatLng latLng;

    public ScreenLatLngCallback(TitleAdapter adapter){
        owner = adapter;
        // The marker is captured from the adapter at construction, so a later change to
        // adapter.marker is not seen by this task.
        model = adapter.marker;
        latLng = null;
    }

    @Override
    public final void run(MapController adapter){
        adapter.prepare();
        // The position is read inside run, so it is the one current when the task executes, not
        // when it was created.
        Point point = adapter.map.getProjection().toScreenLocation(model.getPositionLocked());
        latLng = TitleAdapter.toLatLng(adapter, point.x, point.y);
    }
}
