/*
 * Marker interface with no methods; NoOpListener implements it.
 */
package com.google.android.libraries.navigation.internal.ov;

public interface MapEventMarker {
}
