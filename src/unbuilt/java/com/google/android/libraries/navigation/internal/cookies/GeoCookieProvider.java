/*
 * Supplies an X-Geo cookie from the newest known geolocation, which the bus listeners registered
 * on first use pass to setGeoLocation. requestCookie answers at once when the stored location is
 * not expired. Otherwise it returns a handle on one pending future shared by every waiting caller.
 * setGeoLocation keeps the newer location and, when that yields a cookie, clears and completes the
 * pending future.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.collect.HandlerMapBuilder;
import com.google.android.libraries.navigation.internal.collect.ListUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.Handles;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.cookiecore.Cookie;
import com.google.android.libraries.navigation.internal.cookiecore.CookieImpl;
import com.google.android.libraries.navigation.internal.cookiecore.CookieSource;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.geo.GeoLocation;
import com.google.android.libraries.navigation.internal.geo.GeoLocationEvent;
import com.google.android.libraries.navigation.internal.geo.GeoLocationUtil;
import com.google.android.libraries.navigation.internal.geo.GeoLocationValue;
import com.google.android.libraries.navigation.internal.geo.SessionStartEvent;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** A cookie source to manage the current location cookie. */
public final class GeoCookieProvider implements CookieSource {
  private final Clock config;
  private final EventBus bus;

  private final AtomicBoolean initialized = new AtomicBoolean(false);

  private GeoLocation geoLocation;
  private SettableFuture pendingCookie;

  public GeoCookieProvider(Clock clock, EventBus bus) {
    this.config = clock;
    this.bus = bus;
  }

  /** Creates a geo cookie, if there is a location value but it's not expired. */
  private Cookie currentCookie() {
    GeoLocation location = geoLocation;
    // Expiry is judged by GeoLocationUtil from the location's recordedAt time and the clock.
    if (location == null
        || GeoLocationUtil.isExpired(
            location, location.recordedAt, config)) {
      return null;
    }

    return createGeoCookie();
  }

  /** Register listeners for geolocation to get the current one and track it in the future. */
  private void registerListeners() {
    // getAndSet makes registration happen once per instance, even when two first calls race. The
    // two listeners differ only by eventKind: 0 for session start, 1 for location events.
    if (!initialized.getAndSet(true)) {
      HandlerMapBuilder handlers = new HandlerMapBuilder();
      handlers.put(SessionStartEvent.class,
          new GeoCookieListener(0, SessionStartEvent.class, this, ThreadChecker.MAIN_THREAD));
      handlers.put(GeoLocationEvent.class,
          new GeoCookieListener(1, GeoLocationEvent.class, this, ThreadChecker.MAIN_THREAD));
      this.bus.register(this, handlers.build());
    }
  }

  @Override
  public Handle requestCookie() {
    registerListeners();
    synchronized (this) {
      Cookie cookie = currentCookie();
      if (cookie != null) {
        return Handles.immediate(cookie);
      }

      // Callers that arrive while no usable cookie exists all get the same future, which one
      // setGeoLocation call completes for all of them.
      if (pendingCookie != null) {
        return Handles.fromFuture(pendingCookie);
      }

      SettableFuture future = new SettableFuture();
      pendingCookie = future;
      return Handles.fromFuture(future);
    }
  }

  /** Creates the cookie. */
  public Cookie createGeoCookie() {
    registerListeners();
    Cookie cookie;

    synchronized (this) {
      GeoLocation location = geoLocation;
      // Expiry is not checked here, so only currentCookie's check keeps an expired location out of
      // requestCookie and setGeoLocation.
      if (location == null) {
        return null;
      }

      ArrayList queryValues = ListUtils.newArrayList(new GeoLocationValue[] {location});

      cookie = new CookieImpl("X-Geo", queryValues);
    }

    return cookie;
  }

  public void setGeoLocation(GeoLocation location) {
    Cookie cookie;
    SettableFuture future;

    synchronized (this) {
      GeoLocation oldLocation = this.geoLocation;
      // Equal or older timestamps keep the stored location: with 100 stored, 90 or 100 leave 100
      // in place, while 110 replaces it.
      if (oldLocation != null && oldLocation.getTimestamp() >= location.getTimestamp()) {
        location = oldLocation;
      }
      this.geoLocation = location;
      cookie = currentCookie();
      if (cookie != null) {
        future = pendingCookie;
        // Clearing the field first means later requests that find no valid cookie start a new
        // future instead of reusing a finished one.
        pendingCookie = null;
      } else {
        future = null;
      }
    }

    // The future is set after the lock is released, so whatever set triggers runs without this
    // instance's lock held.
    if (future != null) {
      future.set(cookie);
    }
  }
}
