/*
 * Forwards a click on a marker's Android view to MarkerManager.onMarkerClick, passing the marker
 * captured at construction; the clicked View argument is ignored.
 */
package com.google.android.libraries.navigation.internal.datastore;

import android.view.View;

public final class MarkerClickListener implements View.OnClickListener {
    public final MarkerImpl marker;
    public final MarkerManager manager;

    public MarkerClickListener(MarkerManager markerManager, MarkerImpl markerImpl) {
        this.manager = markerManager;
        this.marker = markerImpl;
    }

    @Override
    public final void onClick(View view) {
        this.manager.onMarkerClick(this.marker);
    }
}
