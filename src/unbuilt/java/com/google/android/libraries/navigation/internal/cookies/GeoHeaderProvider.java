/*
 * Builds an X-Geo header from up to three values: the current location, a location override and a
 * last-location value. GeoEventHandlers fill these from event-bus events once registerForEvents
 * has run. getHeader returns an immediate header only while the current location exists and has
 * not expired by the clock. Otherwise it returns a shared pending value, which the location-update
 * handler completes.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.collect.EventHandlerMapBuilder;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.SettableValue;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.headers.Header;
import com.google.android.libraries.navigation.internal.headers.HeaderSource;
import com.google.android.libraries.navigation.internal.headers.HeaderValue;
import com.google.android.libraries.navigation.internal.location.ExpiryCheck;
import com.google.android.libraries.navigation.internal.location.LastLocationEvent;
import com.google.android.libraries.navigation.internal.location.Location;
import com.google.android.libraries.navigation.internal.location.LocationOverride;
import com.google.android.libraries.navigation.internal.location.LocationOverrideEvent;
import com.google.android.libraries.navigation.internal.location.LocationUpdateEvent;
import com.google.android.libraries.navigation.internal.location.RetryPolicy;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GeoHeaderProvider implements HeaderSource {
    /**
     * Guarded by this. It is null when no caller waits and is cleared by the location-update
     * handler when that handler completes it.
     */
    public SettableValue pending;
    /**
     * Guarded by this; the location-update handler writes it under the provider's lock.
     */
    Location location;
    /**
     * Written by event handlers without the lock, so volatile makes the newest value visible to
     * buildHeader.
     */
    public volatile LocationOverride locationOverride;
    public volatile RetryPolicy lastLocation;
    public final AtomicBoolean registered = new AtomicBoolean(false);
    final Clock clock;
    private final EventBus eventBus;

    public GeoHeaderProvider(Clock clock, EventBus eventBus) {
        this.clock = clock;
        this.eventBus = eventBus;
    }

    final synchronized Location getLocation() {
        return this.location;
    }

    /**
     * Skips null values so the header lists only the values that are set.
     */
    private static void addIfPresent(List list, RetryPolicy retryPolicy) {
        if (retryPolicy != null) {
            list.add(retryPolicy);
        }
    }

    private final void registerForEvents() {
        // getAndSet makes the three handlers register once, whether getHeader or buildHeader runs
        // first.
        if (!this.registered.getAndSet(true)) {
            EventBus eventBus = this.eventBus;
            EventHandlerMapBuilder builder = new EventHandlerMapBuilder();
            builder.put(LocationUpdateEvent.class, new GeoEventHandler(0, LocationUpdateEvent.class, this, ThreadChecker.DEFAULT));
            builder.put(LocationOverrideEvent.class, new GeoEventHandler(1, LocationOverrideEvent.class, this, ThreadChecker.DEFAULT));
            builder.put(LastLocationEvent.class, new GeoEventHandler(2, LastLocationEvent.class, this, ThreadChecker.DEFAULT));
            eventBus.register(this, builder.build());
        }
    }

    @Override
    public final Handle getHeader() {
        Header header;
        registerForEvents();
        // The freshness check and the creation of pending share one lock with the update handler,
        // so an update cannot slip between them and leave a request waiting.
        synchronized (this) {
            header = getFreshHeader();
            if (header == null) {
                SettableValue settableValue = this.pending;
                if (settableValue != null) {
                    return FutureUtils.asFuture(settableValue);
                }
                this.pending = new SettableValue();
                return FutureUtils.asFuture(this.pending);
            }
        }
        return FutureUtils.immediateFuture(header);
    }

    /**
     * Requires a non-null, unexpired location. Example: if the current location has expired, this
     * returns null even when an override is set, whereas buildHeader alone would still include the
     * override.
     */
    public final Header getFreshHeader() {
        Location location = this.location;
        if (location != null) {
            if (ExpiryCheck.isExpired(location, this.clock)) {
                location = null;
            }
            if (location != null) {
                return buildHeader();
            }
        }
        return null;
    }

    public final Header buildHeader() {
        registerForEvents();
        Location location;
        synchronized (this) {
            location = this.location;
        }
        ArrayList arrayList = new ArrayList(4);
        addIfPresent(arrayList, location);
        addIfPresent(arrayList, this.locationOverride);
        addIfPresent(arrayList, this.lastLocation);
        // With none of the three values set, no header is built and null is returned.
        if (arrayList.isEmpty()) {
            return null;
        }
        return new HeaderValue("X-Geo", arrayList);
    }
}
