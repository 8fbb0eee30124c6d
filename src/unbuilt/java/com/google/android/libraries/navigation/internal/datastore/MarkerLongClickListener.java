/*
 * Forwards a long press on a marker's view to MarkerManager.onMarkerLongClick for the captured
 * marker. It always returns true, which tells Android the long click was consumed.
 */
package com.google.android.libraries.navigation.internal.datastore;

import android.view.View;

public final class MarkerLongClickListener implements View.OnLongClickListener {
    public final MarkerImpl marker;
    public final MarkerManager manager;

    public MarkerLongClickListener(MarkerManager markerManager, MarkerImpl markerImpl) {
        this.manager = markerManager;
        this.marker = markerImpl;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.manager.onMarkerLongClick(this.marker);
        return true;
    }
}
