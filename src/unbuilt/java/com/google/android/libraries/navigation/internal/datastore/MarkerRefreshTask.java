/*
 * A Runnable that reports the captured marker to its manager as changed with code 1, the same code
 * that setIcon and refreshIcon send.
 */
package com.google.android.libraries.navigation.internal.datastore;

public final class MarkerRefreshTask implements Runnable {
    public final MarkerImpl marker;
    public final MarkerManager manager;

    public MarkerRefreshTask(MarkerManager markerManager, MarkerImpl markerImpl) {
        this.manager = markerManager;
        this.marker = markerImpl;
    }

    @Override
    public final void run() {
        this.manager.onMarkerChanged(this.marker, 1);
    }
}
