/*
 * Forwards geolocations from bus events to a GeoCookieProvider, using eventKind to choose how to
 * read the event. A location event carries the GeoLocation directly, while a session start event
 * carries a SessionStartResult that may hold one. Null payloads and results without a location are
 * ignored, so the provider only receives non-null locations.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.geo.GeoLocation;
import com.google.android.libraries.navigation.internal.geo.GeoLocationEvent;
import com.google.android.libraries.navigation.internal.geo.SessionStartEvent;
import com.google.android.libraries.navigation.internal.geo.SessionStartResult;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

/** A location listener to mediate between the location provider and geo cookie provider. */
public final class GeoCookieListener extends EventHandler {
  /** 0 handles session start events, any other value geolocation events. */
  private final int eventKind;

  public GeoCookieListener(
      int eventKind, Class eventType, GeoCookieProvider target, ThreadChecker threadChecker) {
    super(eventType, target, threadChecker);
    this.eventKind = eventKind;
  }

  @Override
  protected void handle(Event2 event) {
    // The casts assume eventKind matches the event type given to the constructor; a mismatch fails
    // with ClassCastException.
    if (eventKind != 0) {
      GeoCookieProvider provider = (GeoCookieProvider) target;
      GeoLocation location = (GeoLocation) ((GeoLocationEvent) event).getPayload();
      if (location != null) {
        provider.setGeoLocation(location);
        return;
      }
    } else {
      GeoCookieProvider provider = (GeoCookieProvider) target;
      SessionStartResult result = (SessionStartResult) ((SessionStartEvent) event).getPayload();
      if (result != null) {
        GeoLocation location = result.getGeoLocation();
        if (location != null) {
          provider.setGeoLocation(location);
        }
      }
    }
  }
}
