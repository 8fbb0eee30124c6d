/*
 * Delivers location events from the event bus to a GeoHeaderProvider, with one instance per event
 * class and kind selecting which provider field to update. A location update also tries to build a
 * fresh header; when one exists, it completes the provider's pending value and clears it. Override
 * and last-location events only store their value for the next header build.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.concurrent.SettableValue;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.headers.Header;
import com.google.android.libraries.navigation.internal.location.LastLocationEvent;
import com.google.android.libraries.navigation.internal.location.Location;
import com.google.android.libraries.navigation.internal.location.LocationEvent;
import com.google.android.libraries.navigation.internal.location.LocationOverride;
import com.google.android.libraries.navigation.internal.location.LocationOverrideEvent;
import com.google.android.libraries.navigation.internal.location.LocationUpdateEvent;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

public final class GeoEventHandler extends EventHandler {
    // 0 handles location updates, 1 location overrides, anything else last-location events.
    private final int kind;

    public GeoEventHandler(int i, Class cls, GeoHeaderProvider geoHeaderProvider, ThreadChecker threadChecker) {
        super(cls, geoHeaderProvider, threadChecker);
        this.kind = i;
    }

    @Override
    protected final void handle(Event2 event2) {
        int i = this.kind;
        if (i == 0) {
            GeoHeaderProvider geoHeaderProvider = (GeoHeaderProvider) this.target;
            LocationEvent locationEvent = (LocationUpdateEvent) event2;
            Header header;
            SettableValue settableValue;
            // Storing the location, building the header and taking pending all happen under the
            // provider's lock, so getHeader cannot create a new pending between the check and the
            // clear.
            synchronized (geoHeaderProvider) {
                geoHeaderProvider.location = (Location) locationEvent.getValue();
                header = geoHeaderProvider.getFreshHeader();
                settableValue = null;
                if (header != null) {
                    settableValue = geoHeaderProvider.pending;
                    geoHeaderProvider.pending = null;
                }
            }
            // set runs after the lock is released; a null header leaves pending in place for a
            // later update.
            if (settableValue != null) {
                settableValue.set(header);
            }
        } else if (i != 1) {
            ((GeoHeaderProvider) this.target).lastLocation = ((LastLocationEvent) event2).getValue();
        } else {
            ((GeoHeaderProvider) this.target).locationOverride = (LocationOverride) ((LocationOverrideEvent) event2).getValue();
        }
    }
}
