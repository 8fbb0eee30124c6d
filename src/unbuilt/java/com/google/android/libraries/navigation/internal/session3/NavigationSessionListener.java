/*
 * Extends NavigationEventListener, so implementers also receive session updates and visibility
 * changes. Three void callbacks report a loaded route, progress updates and display updates. Two
 * boolean methods, shouldReroute and shouldRefresh, return the listener's answer for a given route
 * or time.
 */
package com.google.android.libraries.navigation.internal.session3;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.labels.LabelAdapter2;
import com.google.android.libraries.navigation.internal.listener.NavigationEventListener;
import com.google.android.libraries.navigation.internal.trip.Route;
import com.google.android.libraries.navigation.internal.util.Lookup;

import java.util.List;

/** Listener for updates originating from the navigation session. */
public interface NavigationSessionListener extends NavigationEventListener {

    void onRouteLoaded(IntPoint offset, LabelAdapter2 adapter);

    /**
     * The updates list is a raw List, so its element type is not checked here.
     */
    void onProgressUpdated(long time, LabelAdapter2 adapter, int index, long end,
        List updates, boolean fingers, Lookup dish);

    void onDisplayUpdated(
        IntPoint offset, LabelAdapter2 adapter, Float value, String text, boolean fec);

    boolean shouldReroute(Route route);

    boolean shouldRefresh(long time);
}
