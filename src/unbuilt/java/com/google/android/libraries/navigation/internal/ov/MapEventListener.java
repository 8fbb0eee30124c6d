/*
 * Receives the map events that MapEventDispatcher delivers.
 */
package com.google.android.libraries.navigation.internal.ov;

public interface MapEventListener {
    void onMapEvent(MapEvent mapEvent);
}
