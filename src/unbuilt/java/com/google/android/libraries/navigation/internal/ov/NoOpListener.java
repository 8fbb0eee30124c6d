/*
 * Single-value enum that gives one shared MapEventMarker instance.
 */
package com.google.android.libraries.navigation.internal.ov;

public enum NoOpListener implements MapEventMarker {
    INSTANCE
}
