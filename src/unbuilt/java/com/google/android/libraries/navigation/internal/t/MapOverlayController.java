/*
 * Interface with no implementation here: it takes raw iterables of markers, adds or updates
 * overlays from IntentExtras (the update also takes a Rect), returns a MapPoint, clears, and
 * returns an ImmutableList computed from markers and overlays.
 */
package com.google.android.libraries.navigation.internal.t;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.mapui.IntentExtras;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;

public interface MapOverlayController {
    void addMarkers(Iterable markers);

    void addOverlay(IntentExtras intentExtras);

    void updateOverlay(IntentExtras intentExtras, Rect rect);

    MapPoint getRoute();

    void clear();

    ImmutableList computeLayout(Iterable markers, Iterable overlays);
}
