/*
 * Turns navigation location snapshots into compact per-event-type records and keeps a running list
 * of them with their total serialized size. buildEvent fills a DetailedMessage from a
 * NavigationState, the travel mode held by the ActivityTracker and the current counter value,
 * marking each filled field with a presence bit in bitField0. logEvent rewrites such a message as
 * a TripOptions record compared against the previous message of the same EventType. The first
 * message of a type carries absolute values and later ones carry only changed fields, using two
 * EnumMaps of per-type state. Each record is appended to records, with count and totalSize updated
 * alongside. The constructor also subscribes to GuidanceEvent on the given EventBus through a
 * DebugLogger bound to the handler thread.
 */
package com.google.android.libraries.navigation.internal.session4;

import com.google.android.libraries.navigation.internal.collect.SubscriberBuilder;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.geometry.LatLng2;
import com.google.android.libraries.navigation.internal.geometry.LatLngBuilder;
import com.google.android.libraries.navigation.internal.guidance.GuidanceEvent;
import com.google.android.libraries.navigation.internal.location.NavigationState;
import com.google.android.libraries.navigation.internal.messages7.DetailedMessage;
import com.google.android.libraries.navigation.internal.messages7.DetailedMessageBuilder;
import com.google.android.libraries.navigation.internal.messages7.EventType;
import com.google.android.libraries.navigation.internal.messages7.NavigationSettingsBuilder;
import com.google.android.libraries.navigation.internal.messages7.RouteSegment;
import com.google.android.libraries.navigation.internal.messages7.SignType;
import com.google.android.libraries.navigation.internal.messages7.TripOptions;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.Timestamp;
import com.google.android.libraries.navigation.internal.text.LogUtil;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.time.TimeUtil;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

final class EventLogger {
    /**
     * Passed to every EventBuilder that logEvent creates.
     */
    public final SessionRequest store;
    /**
     * Supplies the travel mode written by buildEvent and is also passed to each new EventBuilder.
     */
    private final ActivityTracker state;
    /**
     * Maps EventType to EventBuilder; an entry is created the first time logEvent sees a type and
     * is reused after that.
     */
    public final Map loggers;
    /**
     * Maps EventType to the TripOptions builder holding the last absolute values logged for that
     * type. A missing entry is what makes logEvent treat a message as the first of its type and
     * write absolute values instead of differences.
     */
    public final Map builders;
    /**
     * Private and read only to hand it to each new EventBuilder.
     */
    private final ReportParams writerFactory;
    /**
     * Its value field is sampled into every DetailedMessage that buildEvent produces.
     */
    private final ReportParams counter;
    /**
     * TripOptions records in the order logEvent built them; a message dropped for an older
     * timestamp adds nothing.
     */
    public List records;
    /**
     * Incremented together with each append to records in logEvent.
     */
    public int count;
    /**
     * Copied into a built message only while lastTimeMs is set and the fix is less than 1500 ms
     * newer; starts at Integer.MIN_VALUE.
     */
    public int lastCode = Integer.MIN_VALUE;
    /**
     * -1 means no time is recorded, which keeps buildEvent from attaching lastCode at all.
     */
    public long lastTimeMs = -1;
    /**
     * Sum of the serialized sizes of the records appended by logEvent.
     */
    public int totalSize;

    /**
     * Both maps start empty, so the first message of each type logged afterwards is written in
     * absolute form.
     */
    public EventLogger(EventBus eventBus, SessionRequest store, ReportParams writerFactory, ReportParams counter, ActivityTracker state) {
        this.store = store;
        this.writerFactory = writerFactory;
        this.counter = counter;
        this.state = state;
        this.loggers = new EnumMap(EventType.class);
        this.builders = new EnumMap(EventType.class);
        this.records = new ArrayList();
        SubscriberBuilder subscriberBuilder = new SubscriberBuilder();
        // GuidanceEvent deliveries go to a DebugLogger that holds this logger and is tied to the
        // handler thread.
        subscriberBuilder.put((Class)GuidanceEvent.class, new DebugLogger(GuidanceEvent.class, this, ThreadChecker.HANDLER_THREAD));
        // The object is handed to the bus only after every field has been assigned.
        eventBus.register((Object)this, subscriberBuilder.build());
    }

    /**
     * Covers the first five EventType ordinals: 0 to 2 give false, 3 and 4 give true, and any
     * other ordinal throws a RuntimeException. buildEvent and logEvent both call it, so each fails
     * for a type outside that range.
     */
    private static boolean isTrackingMode(EventType type) {
        int ordinal = type.ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            if (ordinal != 3 && ordinal != 4)
                throw new RuntimeException();
            return true;
        }
        return false;
    }

    /**
     * eventType, enabled, timestamp, position, travel mode and counter value are always set.
     * Speed, bearing, accuracy, altitude, lastCode and the tracking fields depend on what navState
     * reports. The timestamp argument is in milliseconds and goes through TimeUtil.fromMillis.
     */
    public final DetailedMessage buildEvent(EventType eventType, boolean enabled, long timestamp, NavigationState navState) {
        MessageBuilder2 detailedMessageBuilder = (DetailedMessageBuilder) DetailedMessage.defaultInstance.createBuilder();
        // A frozen builder instance is replaced by a mutable copy before any field is assigned, so
        // the write never lands on an already built message. The same guard precedes every direct
        // write below, in both methods.
        if (!detailedMessageBuilder.instance.isMutable()) {
            detailedMessageBuilder.copyOnWrite();
        }
        DetailedMessage detailedMessage1 = (DetailedMessage) detailedMessageBuilder.instance;
        // Bits 0x1, 0x2, 0x4, 0x8, 0x80 and 0x8000 are set on every call. These are exactly the
        // bits logEvent requires through checkState.
        detailedMessage1.bitField0 |= 0x2;
        detailedMessage1.enabled = enabled;

        Timestamp timestamp1 = TimeUtil.fromMillis(timestamp);
        if (!detailedMessageBuilder.instance.isMutable()) {
            detailedMessageBuilder.copyOnWrite();
        }
        DetailedMessage detailedMessage2 = (DetailedMessage) detailedMessageBuilder.instance;
        // getClass() works as a null check: a null Timestamp throws NullPointerException here
        // instead of being stored.
        timestamp1.getClass();
        detailedMessage2.timestamp = timestamp1;
        detailedMessage2.bitField0 |= 4;

        if (!detailedMessageBuilder.instance.isMutable()) {
            detailedMessageBuilder.copyOnWrite();
        }
        DetailedMessage detailedMessage3 = (DetailedMessage) detailedMessageBuilder.instance;
        detailedMessage3.eventType = eventType.number;
        detailedMessage3.bitField0 |= 1;

        // Latitude and longitude are filled into a separate LatLng2 builder, which is built once
        // and stored as position under bit 0x8.
        MessageBuilder2 latLngBuilder = (LatLngBuilder) LatLng2.defaultInstance.createBuilder();
        double latitude = navState.latitude;
        if (!latLngBuilder.instance.isMutable()) {
            latLngBuilder.copyOnWrite();
        }
        LatLng2 latLng2 = (LatLng2) latLngBuilder.instance;
        latLng2.lat = latitude;
        double longitude = navState.longitude;
        if (!latLngBuilder.instance.isMutable()) {
            latLngBuilder.copyOnWrite();
        }
        LatLng2 latLng3 = (LatLng2) latLngBuilder.instance;
        latLng3.lng = longitude;

        if (!detailedMessageBuilder.instance.isMutable()) {
            detailedMessageBuilder.copyOnWrite();
        }
        DetailedMessage detailedMessage4 = (DetailedMessage) detailedMessageBuilder.instance;
        LatLng2 latLng4 = (LatLng2) latLngBuilder.build();
        // Same null check on the built LatLng2 before it is stored.
        latLng4.getClass();
        detailedMessage4.position = latLng4;
        detailedMessage4.bitField0 |= 8;

        // Speed is kept only when reported and strictly positive, and is stored in tenths: 13.47
        // becomes Math.round(134.7) = 135. The constant speedType is set together with it, so bits
        // 0x20 and 0x40 always appear as a pair.
        if (navState.hasSpeed() && navState.speed > 0) {
            int speed = Math.round(10.0f * navState.speed);
            if (!detailedMessageBuilder.instance.isMutable()) {
                detailedMessageBuilder.copyOnWrite();
            }
            DetailedMessage detailedMessage5 = (DetailedMessage) detailedMessageBuilder.instance;
            detailedMessage5.bitField0 |= 0x20;
            detailedMessage5.speed = speed;

            if (!detailedMessageBuilder.instance.isMutable()) {
                detailedMessageBuilder.copyOnWrite();
            }
            DetailedMessage detailedMessage6 = (DetailedMessage) detailedMessageBuilder.instance;
            detailedMessage6.bitField0 |= 0x40;
            detailedMessage6.speedType = 68;
        }

        TravelMode travelMode = state.travelMode;
        if (!detailedMessageBuilder.instance.isMutable()) {
            detailedMessageBuilder.copyOnWrite();
        }
        DetailedMessage detailedMessage7 = (DetailedMessage) detailedMessageBuilder.instance;
        detailedMessage7.travelMode = travelMode.number;
        detailedMessage7.bitField0 |= 0x80;

        // Bearing is included when reported and either isTrackingMode is true for the type or the
        // reported accuracy is at least 3. The float bearing is rounded to a whole number.
        if (navState.hasBearing() && (isTrackingMode(eventType) || (navState.hasAccuracy() && navState.accuracy >= 3))) {
            int bearing = Math.round(navState.getBearing());
            if (!detailedMessageBuilder.instance.isMutable()) {
                detailedMessageBuilder.copyOnWrite();
            }
            DetailedMessage detailedMessage8 = (DetailedMessage) detailedMessageBuilder.instance;
            detailedMessage8.bitField0 |= 0x200;
            detailedMessage8.bearing = bearing;
        }

        if (navState.hasAccuracy()) {
            // Accuracy is stored in tenths like speed: 4.25 gives Math.round(42.5) = 43.
            int accuracy = Math.round(10.0f * navState.accuracy);
            if (!detailedMessageBuilder.instance.isMutable()) {
                detailedMessageBuilder.copyOnWrite();
            }
            DetailedMessage detailedMessage9 = (DetailedMessage) detailedMessageBuilder.instance;
            detailedMessage9.bitField0 |= 0x400;
            detailedMessage9.accuracy = accuracy;
        }

        if (navState.hasAltitude()) {
            // Altitude is rounded to the nearest whole unit and narrowed to int.
            int altitude = (int) Math.round(navState.altitude);
            if (!detailedMessageBuilder.instance.isMutable()) {
                detailedMessageBuilder.copyOnWrite();
            }
            DetailedMessage detailedMessage10 = (DetailedMessage) detailedMessageBuilder.instance;
            detailedMessage10.bitField0 |= 0x800;
            detailedMessage10.altitude = altitude;
        }

        // lastCode is carried only when a previous time exists and the fix time is less than 1500
        // ms after it. With lastTimeMs 10000, a fix at 11499 gets it and one at 11500 does not. A
        // fix earlier than lastTimeMs gives a negative elapsed value and also qualifies.
        if (this.lastTimeMs != -1) {
            long elapsed = navState.getTime() - this.lastTimeMs;
            if (elapsed < 1500) {
                int lastCode = this.lastCode;
                if (!detailedMessageBuilder.instance.isMutable()) {
                    detailedMessageBuilder.copyOnWrite();
                }
                DetailedMessage detailedMessage11 = (DetailedMessage) detailedMessageBuilder.instance;
                detailedMessage11.bitField0 |= 0x2000;
                detailedMessage11.lastCode = lastCode;
            }
        }

        // Sampled at build time, so the message holds whatever value the counter had during this
        // call.
        int counterValue = this.counter.value;
        if (!detailedMessageBuilder.instance.isMutable()) {
            detailedMessageBuilder.copyOnWrite();
        }
        DetailedMessage detailedMessage12 = (DetailedMessage) detailedMessageBuilder.instance;
        detailedMessage12.bitField0 |= 0x8000;
        detailedMessage12.counterValue = counterValue;

        // Only types for which isTrackingMode is true get the active flag and tracking id.
        // logEvent depends on this: it demands bit 0x100 for those types and rejects it for all
        // others.
        if (isTrackingMode(eventType)) {
            boolean active = navState.getTrackingInfo().isActive();
            if (!detailedMessageBuilder.instance.isMutable()) {
                detailedMessageBuilder.copyOnWrite();
            }
            DetailedMessage detailedMessage13 = (DetailedMessage) detailedMessageBuilder.instance;
            detailedMessage13.bitField0 |= 0x100;
            detailedMessage13.active = active;

            long trackingId = navState.getTrackingInfo().trackingId;
            // A tracking id of -1 leaves the field unset; logEvent reads a missing id back as -1.
            if (trackingId != -1) {
                if (!detailedMessageBuilder.instance.isMutable()) {
                    detailedMessageBuilder.copyOnWrite();
                }
                DetailedMessage detailedMessage14 = (DetailedMessage) detailedMessageBuilder.instance;
                detailedMessage14.bitField0 |= 0x10;
                detailedMessage14.trackingId = trackingId;
            }
        }

        return (DetailedMessage) detailedMessageBuilder.build();
    }

    /**
     * Records the message as deltas against the last values kept for its event type.
     */
    public final void logEvent(DetailedMessage detailedMessage) {
        // Unrecognised event numbers fall back to EventType.UNKNOWN. The same lookup is repeated
        // below for each map access.
        EventType eventType = EventType.forNumber(detailedMessage.eventType);
        if (eventType == null) {
            eventType = EventType.UNKNOWN;
        }

        // Holds only this message's output: absolute values for the first message of a type,
        // otherwise differences, with unchanged fields left unset.
        MessageBuilder2 newBuilder = (NavigationSettingsBuilder) TripOptions.defaultInstance.createBuilder();
        // Created the first time a type is seen and kept in loggers. In this method it is used
        // only for the createSegment call near the end.
        EventBuilder eventBuilder = (EventBuilder) this.loggers.get(eventType);
        if (eventBuilder == null) {
            SessionRequest request = this.store;
            ActivityTracker tracker = this.state;
            ReportParams writerFactory = this.writerFactory;
            eventBuilder = new EventBuilder(request, tracker, writerFactory);
            this.loggers.put(eventType, eventBuilder);
        }

        Map builderMap = this.builders;
        EventType eventType2 = EventType.forNumber(detailedMessage.eventType);
        if (eventType2 == null) {
            eventType2 = EventType.UNKNOWN;
        }
        // When no stored builder exists, isNew is set and a fresh builder is put into the map. For
        // a new type, every comparison below is skipped and absolute values are written to both
        // builders.
        MessageBuilder2 messageBuilder = (NavigationSettingsBuilder) builderMap.get(eventType2);
        boolean isNew = false;
        if (messageBuilder == null) {
            isNew = true;
        }

        MessageBuilder2 messageBuilder2 = messageBuilder;
        if (messageBuilder == null) {
            messageBuilder2 = (NavigationSettingsBuilder) TripOptions.defaultInstance.createBuilder();
            Map builderMap2 = this.builders;
            EventType eventType3 = EventType.forNumber(detailedMessage.eventType);
            if (eventType3 == null) {
                eventType3 = EventType.UNKNOWN;
            }
            builderMap2.put(eventType3, messageBuilder2);
        }

        // Computed once for the tracking-id and active sections below; it throws for EventTypes
        // past the fifth ordinal.
        boolean isTrackingMode = isTrackingMode(eventType);
        // The event type bit must be set, otherwise checkState throws before anything is written.
        Preconditions.checkState(1 == (detailedMessage.bitField0 & 1));
        if (!newBuilder.instance.isMutable()) {
            newBuilder.copyOnWrite();
        }
        TripOptions tripOptions = (TripOptions) newBuilder.instance;
        // Written to both builders on every message, so each record names its type even when
        // nothing else changed.
        tripOptions.eventType = eventType.number;
        tripOptions.bitField0 |= 1;
        if (!messageBuilder2.instance.isMutable()) {
            messageBuilder2.copyOnWrite();
        }
        TripOptions tripOptions2 = (TripOptions) messageBuilder2.instance;
        tripOptions2.eventType = eventType.number;
        tripOptions2.bitField0 |= 1;

        boolean hasEnabled = (detailedMessage.bitField0 & 2) != 0;
        Preconditions.checkState(hasEnabled);
        boolean enabled = detailedMessage.enabled;
        // Booleans are not differenced: enabled is written when the type is new or the value
        // flips, and is left out otherwise.
        if (isNew || enabled != ((TripOptions) messageBuilder2.instance).enabled) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions3 = (TripOptions) newBuilder.instance;
            tripOptions3.bitField0 |= 2;
            tripOptions3.enabled = enabled;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions4 = (TripOptions) messageBuilder2.instance;
            tripOptions4.bitField0 |= 2;
            tripOptions4.enabled = enabled;
        }

        boolean isBefore = (detailedMessage.bitField0 & 4) != 0;
        // The timestamp must be present; a null message field falls back to the default Timestamp
        // before conversion to milliseconds.
        Preconditions.checkState(isBefore);
        Timestamp timestamp = detailedMessage.timestamp;
        if (timestamp == null) {
            timestamp = Timestamp.defaultInstance;
        }
        long timeMs = TimeUtil.toMillis(timestamp);
        if (isNew) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions5 = (TripOptions) newBuilder.instance;
            tripOptions5.bitField0 |= 4;
            tripOptions5.timeMs = timeMs;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions6 = (TripOptions) messageBuilder2.instance;
            tripOptions6.bitField0 |= 4;
            tripOptions6.timeMs = timeMs;
        } else {
            // Difference against the last stored time for this type: stored 5000 ms and now 5250
            // ms gives 250.
            long timeDelta = timeMs - ((TripOptions) messageBuilder2.instance).timeMs;
            // A message older than the stored time is dropped: nothing is added to records, and
            // count and totalSize are unchanged. The event type and any enabled value already
            // written to the stored builder during this call stay there.
            if (timeDelta < 0) {
                return;
            }
            // Equal times leave the time field out of the record and keep the stored time as it
            // is.
            if (timeDelta != 0) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions7 = (TripOptions) newBuilder.instance;
                tripOptions7.bitField0 |= 4;
                tripOptions7.timeMs = timeDelta;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions8 = (TripOptions) messageBuilder2.instance;
                tripOptions8.bitField0 |= 4;
                tripOptions8.timeMs = timeMs;
            }
        }

        boolean hasPosition = (detailedMessage.bitField0 & 8) != 0;
        // Position must be present; it is checked once here for latitude and again below for
        // longitude.
        Preconditions.checkState(hasPosition);
        LatLng2 latLng2 = detailedMessage.position;
        if (latLng2 == null) {
            latLng2 = LatLng2.defaultInstance;
        }
        // Converted to integer units of 1e-7: 37.4219999 becomes 374219999, so every difference is
        // a whole number.
        int latE7 = (int) Math.round(latLng2.lat * 1.0E7d);
        if (isNew) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions9 = (TripOptions) newBuilder.instance;
            tripOptions9.bitField0 |= 8;
            tripOptions9.latE7 = latE7;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions10 = (TripOptions) messageBuilder2.instance;
            tripOptions10.bitField0 |= 8;
            tripOptions10.latE7 = latE7;
        } else {
            // Only the change is written: moving from 374219999 to 374220150 writes 151, while the
            // stored builder takes the new absolute value.
            int latDelta = latE7 - ((TripOptions) messageBuilder2.instance).latE7;
            if (latDelta != 0) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions11 = (TripOptions) newBuilder.instance;
                tripOptions11.bitField0 |= 8;
                tripOptions11.latE7 = latDelta;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions12 = (TripOptions) messageBuilder2.instance;
                tripOptions12.bitField0 |= 8;
                tripOptions12.latE7 = latE7;
            }
        }

        boolean hasPosition2 = (detailedMessage.bitField0 & 8) != 0;
        Preconditions.checkState(hasPosition2);
        LatLng2 latLng3 = detailedMessage.position;
        if (latLng3 == null) {
            latLng3 = LatLng2.defaultInstance;
        }
        // Longitude uses the same 1e-7 integer scaling as latitude.
        int lngE7 = (int) Math.round(latLng3.lng * 1.0E7d);
        if (isNew) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions13 = (TripOptions) newBuilder.instance;
            tripOptions13.bitField0 |= 0x10;
            tripOptions13.lngE7 = lngE7;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions14 = (TripOptions) messageBuilder2.instance;
            tripOptions14.bitField0 |= 0x10;
            tripOptions14.lngE7 = lngE7;
        } else {
            // Computed in long because two int E7 longitudes can differ by nearly 3.6e9, which is
            // beyond int range.
            long lngDelta = (long) lngE7 - ((TripOptions) messageBuilder2.instance).lngE7;
            // Wrap the longitude delta across the antimeridian.
            if (lngDelta > 1800000000) {
                // A difference above 1800000000 is moved down by one full turn of 3600000000.
                lngDelta -= 3600000000L;
            } else if (lngDelta <= -1800000000) {
                // Stored 1799999000 and new -1799999000 give a raw difference of -3599998000.
                // Adding 3600000000 yields 2000, a small step instead of almost a whole turn.
                lngDelta += 3600000000L;
            }
            if (lngDelta != 0) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions15 = (TripOptions) newBuilder.instance;
                tripOptions15.bitField0 |= 0x10;
                // After wrapping, a difference between longitudes within ±180 lies in
                // (-1800000000, 1800000000], so the int cast keeps its value.
                tripOptions15.lngE7 = (int) lngDelta;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions16 = (TripOptions) messageBuilder2.instance;
                tripOptions16.bitField0 |= 0x10;
                tripOptions16.lngE7 = lngE7;
            }
        }

        if (isTrackingMode) {
            // A missing tracking id reads as -1, the value buildEvent treats as none. Going from
            // none to id 42 therefore writes 43.
            long trackingId = (detailedMessage.bitField0 & 0x10) != 0 ? detailedMessage.trackingId : -1L;
            if (isNew) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions17 = (TripOptions) newBuilder.instance;
                tripOptions17.bitField0 |= 0x20;
                tripOptions17.trackingId = trackingId;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions18 = (TripOptions) messageBuilder2.instance;
                tripOptions18.bitField0 |= 0x20;
                tripOptions18.trackingId = trackingId;
            } else {
                long trackingDelta = trackingId - ((TripOptions) messageBuilder2.instance).trackingId;
                if (trackingDelta != 0) {
                    if (!newBuilder.instance.isMutable()) {
                        newBuilder.copyOnWrite();
                    }
                    TripOptions tripOptions19 = (TripOptions) newBuilder.instance;
                    tripOptions19.bitField0 |= 0x20;
                    tripOptions19.trackingId = trackingDelta;
                    if (!messageBuilder2.instance.isMutable()) {
                        messageBuilder2.copyOnWrite();
                    }
                    TripOptions tripOptions20 = (TripOptions) messageBuilder2.instance;
                    tripOptions20.bitField0 |= 0x20;
                    tripOptions20.trackingId = trackingId;
                }
            }
        }

        // Optional numeric fields read as -1 when absent before differencing. Speed going from 135
        // to absent writes -136, and from absent to 135 writes 136.
        int speed = (detailedMessage.bitField0 & 0x20) != 0 ? detailedMessage.speed : -1;
        if (isNew) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions21 = (TripOptions) newBuilder.instance;
            tripOptions21.bitField0 |= 0x40;
            tripOptions21.speed = speed;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions22 = (TripOptions) messageBuilder2.instance;
            tripOptions22.bitField0 |= 0x40;
            tripOptions22.speed = speed;
        } else {
            int speedDelta = speed - ((TripOptions) messageBuilder2.instance).speed;
            if (speedDelta != 0) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions23 = (TripOptions) newBuilder.instance;
                tripOptions23.bitField0 |= 0x40;
                tripOptions23.speed = speedDelta;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions24 = (TripOptions) messageBuilder2.instance;
                tripOptions24.bitField0 |= 0x40;
                tripOptions24.speed = speed;
            }
        }

        // Same -1 marker and differencing as speed; the stored builder keeps the absolute value.
        int speedType = (detailedMessage.bitField0 & 0x40) != 0 ? detailedMessage.speedType : -1;
        if (isNew) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions25 = (TripOptions) newBuilder.instance;
            tripOptions25.bitField0 |= 0x80;
            tripOptions25.speedType = speedType;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions26 = (TripOptions) messageBuilder2.instance;
            tripOptions26.bitField0 |= 0x80;
            tripOptions26.speedType = speedType;
        } else {
            int speedTypeDelta = speedType - ((TripOptions) messageBuilder2.instance).speedType;
            if (speedTypeDelta != 0) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions27 = (TripOptions) newBuilder.instance;
                tripOptions27.bitField0 |= 0x80;
                tripOptions27.speedType = speedTypeDelta;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions28 = (TripOptions) messageBuilder2.instance;
                tripOptions28.bitField0 |= 0x80;
                tripOptions28.speedType = speedType;
            }
        }

        boolean isBefore2 = (detailedMessage.bitField0 & 0x80) != 0;
        // Travel mode must be present. Unknown numbers count as DRIVE, for both the incoming and
        // the stored value. It is written only when the type is new or the mode changes, never as
        // a difference.
        Preconditions.checkState(isBefore2);
        TravelMode travelMode = TravelMode.forNumber(detailedMessage.travelMode);
        if (travelMode == null) {
            travelMode = TravelMode.DRIVE;
        }
        TravelMode previousMode = TravelMode.forNumber(((TripOptions) messageBuilder2.instance).travelMode);
        if (previousMode == null) {
            previousMode = TravelMode.DRIVE;
        }
        if (isNew || travelMode != previousMode) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions29 = (TripOptions) newBuilder.instance;
            tripOptions29.travelMode = travelMode.number;
            tripOptions29.bitField0 |= 0x100;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions30 = (TripOptions) messageBuilder2.instance;
            tripOptions30.travelMode = travelMode.number;
            tripOptions30.bitField0 |= 0x100;
        }

        if (isTrackingMode) {
            boolean isBefore3 = (detailedMessage.bitField0 & 0x100) != 0;
            // Types for which isTrackingMode is true must carry the active flag. Like enabled, it
            // is written only when new or changed.
            Preconditions.checkState(isBefore3);
            boolean active = detailedMessage.active;
            if (isNew || active != ((TripOptions) messageBuilder2.instance).active) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions31 = (TripOptions) newBuilder.instance;
                tripOptions31.bitField0 |= 0x200;
                tripOptions31.active = active;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions32 = (TripOptions) messageBuilder2.instance;
                tripOptions32.bitField0 |= 0x200;
                tripOptions32.active = active;
            }
        } else {
            boolean hasFlag = (detailedMessage.bitField0 & 0x100) != 0;
            // All other types must not carry the flag, matching what buildEvent produces.
            Preconditions.checkState(!hasFlag);
        }

        // Bearing differences are not wrapped the way longitude is, so moving from 359 to 1 writes
        // -358.
        int bearing = (detailedMessage.bitField0 & 0x200) != 0 ? detailedMessage.bearing : -1;
        if (isNew) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions33 = (TripOptions) newBuilder.instance;
            tripOptions33.bitField0 |= 0x400;
            tripOptions33.bearing = bearing;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions34 = (TripOptions) messageBuilder2.instance;
            tripOptions34.bitField0 |= 0x400;
            tripOptions34.bearing = bearing;
        } else {
            int bearingDelta = bearing - ((TripOptions) messageBuilder2.instance).bearing;
            if (bearingDelta != 0) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions35 = (TripOptions) newBuilder.instance;
                tripOptions35.bitField0 |= 0x400;
                tripOptions35.bearing = bearingDelta;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions36 = (TripOptions) messageBuilder2.instance;
                tripOptions36.bitField0 |= 0x400;
                tripOptions36.bearing = bearing;
            }
        }

        // Accuracy, still in tenths, uses the -1 marker and plain differences.
        int accuracy = (detailedMessage.bitField0 & 0x400) != 0 ? detailedMessage.accuracy : -1;
        if (isNew) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions37 = (TripOptions) newBuilder.instance;
            tripOptions37.bitField0 |= 0x800;
            tripOptions37.accuracy = accuracy;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions38 = (TripOptions) messageBuilder2.instance;
            tripOptions38.bitField0 |= 0x800;
            tripOptions38.accuracy = accuracy;
        } else {
            int accuracyDelta = accuracy - ((TripOptions) messageBuilder2.instance).accuracy;
            if (accuracyDelta != 0) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions39 = (TripOptions) newBuilder.instance;
                tripOptions39.bitField0 |= 0x800;
                tripOptions39.accuracy = accuracyDelta;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions40 = (TripOptions) messageBuilder2.instance;
                tripOptions40.bitField0 |= 0x800;
                tripOptions40.accuracy = accuracy;
            }
        }

        // The altitude is stored as a sign and an absolute value.
        int altitude = detailedMessage.altitude;
        // The sign comes from the altitude field even when bit 0x800 is clear, while abs becomes
        // -1 in that case.
        int sign = altitude > 0 ? SignType.POSITIVE : altitude < 0 ? SignType.NEGATIVE : SignType.ZERO;
        int abs = (detailedMessage.bitField0 & 0x800) != 0 ? Math.abs(altitude) : -1;

        if (isNew) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions41 = (TripOptions) newBuilder.instance;
            // Both builders store sign - 1 rather than the sign itself.
            tripOptions41.altitudeSign = sign - 1;
            tripOptions41.bitField0 |= 0x1000;
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions42 = (TripOptions) newBuilder.instance;
            tripOptions42.bitField0 |= 0x2000;
            tripOptions42.altitude = abs;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions43 = (TripOptions) messageBuilder2.instance;
            tripOptions43.altitudeSign = sign - 1;
            tripOptions43.bitField0 |= 0x1000;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions44 = (TripOptions) messageBuilder2.instance;
            tripOptions44.bitField0 |= 0x2000;
            tripOptions44.altitude = abs;
        } else {
            // The stored number is mapped back through SignType.forNumber, with a result of 0
            // counting as ZERO, and compared with the new sign. The sign field is written only
            // when they differ.
            int previousSign = SignType.forNumber(((TripOptions) messageBuilder2.instance).altitudeSign);
            if (sign != (previousSign == 0 ? SignType.ZERO : previousSign)) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions45 = (TripOptions) newBuilder.instance;
                tripOptions45.altitudeSign = sign - 1;
                tripOptions45.bitField0 |= 0x1000;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions46 = (TripOptions) messageBuilder2.instance;
                tripOptions46.altitudeSign = sign - 1;
                tripOptions46.bitField0 |= 0x1000;
            }
            // The magnitude is differenced separately from the sign: 120 to 115 writes -5 even if
            // the sign also flipped.
            int altitudeDelta = abs - ((TripOptions) messageBuilder2.instance).altitude;
            if (altitudeDelta != 0) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions47 = (TripOptions) newBuilder.instance;
                tripOptions47.bitField0 |= 0x2000;
                tripOptions47.altitude = altitudeDelta;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions48 = (TripOptions) messageBuilder2.instance;
                tripOptions48.bitField0 |= 0x2000;
                tripOptions48.altitude = abs;
            }
        }

        // Read from bit 0x1000, which buildEvent never sets, so messages from buildEvent carry -1
        // here.
        int status = (detailedMessage.bitField0 & 0x1000) != 0 ? detailedMessage.status : -1;
        if (isNew) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions49 = (TripOptions) newBuilder.instance;
            tripOptions49.bitField0 |= 0x4000;
            tripOptions49.status = status;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions50 = (TripOptions) messageBuilder2.instance;
            tripOptions50.bitField0 |= 0x4000;
            tripOptions50.status = status;
        } else {
            int statusDelta = status - ((TripOptions) messageBuilder2.instance).status;
            if (statusDelta != 0) {
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions51 = (TripOptions) newBuilder.instance;
                tripOptions51.bitField0 |= 0x4000;
                tripOptions51.status = statusDelta;
                if (!messageBuilder2.instance.isMutable()) {
                    messageBuilder2.copyOnWrite();
                }
                TripOptions tripOptions52 = (TripOptions) messageBuilder2.instance;
                tripOptions52.bitField0 |= 0x4000;
                tripOptions52.status = status;
            }
        }

        // lastCode has no -1 marker. When present, a new type writes it as is. Otherwise the
        // difference is taken against the stored value, or against 0 if the stored field was
        // cleared. The stored builder always takes the new value afterwards.
        if ((detailedMessage.bitField0 & 0x2000) != 0) {
            if (isNew) {
                int lastCode = detailedMessage.lastCode;
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                TripOptions tripOptions53 = (TripOptions) newBuilder.instance;
                tripOptions53.bitField0 |= 0x8000;
                tripOptions53.lastCode = lastCode;
            } else {
                TripOptions tripOptions54 = (TripOptions) messageBuilder2.instance;
                int previousLastCode = (tripOptions54.bitField0 & 0x8000) != 0 ? tripOptions54.lastCode : 0;
                int lastCodeDelta = detailedMessage.lastCode - previousLastCode;
                if (lastCodeDelta != 0) {
                    if (!newBuilder.instance.isMutable()) {
                        newBuilder.copyOnWrite();
                    }
                    TripOptions tripOptions55 = (TripOptions) newBuilder.instance;
                    tripOptions55.bitField0 |= 0x8000;
                    tripOptions55.lastCode = lastCodeDelta;
                }
            }
            int lastCode = detailedMessage.lastCode;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions56 = (TripOptions) messageBuilder2.instance;
            tripOptions56.bitField0 |= 0x8000;
            tripOptions56.lastCode = lastCode;
        } else if (isNew || (((TripOptions) messageBuilder2.instance).bitField0 & 0x8000) != 0) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions57 = (TripOptions) newBuilder.instance;
            tripOptions57.bitField0 |= 0x8000;
            tripOptions57.lastCode = Integer.MIN_VALUE;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions58 = (TripOptions) messageBuilder2.instance;
            // -32769 is ~0x8000, so this clears only the lastCode presence bit.
            tripOptions58.bitField0 &= -32769;
            tripOptions58.lastCode = 0;
        }

        // createSegment gets null for both arguments. Any segment it returns goes into the record
        // under bit 0x10000 without differencing.
        RouteSegment segment = eventBuilder.createSegment((DetailedMessage) null, (TripOptions) null);
        if (segment != null) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions59 = (TripOptions) newBuilder.instance;
            tripOptions59.segment = segment;
            tripOptions59.bitField0 |= 0x10000;
        }

        boolean hasCounterValue = (detailedMessage.bitField0 & 0x8000) != 0;
        // The counter value must be present, and it is written only when the type is new or the
        // value changed.
        Preconditions.checkState(hasCounterValue);
        int counterValue = detailedMessage.counterValue;
        if (isNew || counterValue != ((TripOptions) messageBuilder2.instance).counterValue) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            TripOptions tripOptions60 = (TripOptions) newBuilder.instance;
            tripOptions60.bitField0 |= 0x20000;
            tripOptions60.counterValue = counterValue;
            if (!messageBuilder2.instance.isMutable()) {
                messageBuilder2.copyOnWrite();
            }
            TripOptions tripOptions61 = (TripOptions) messageBuilder2.instance;
            tripOptions61.bitField0 |= 0x20000;
            tripOptions61.counterValue = counterValue;
        }

        // The record is appended however few fields changed; at minimum it holds the event type.
        MessageLite tripMsg = (TripOptions) newBuilder.build();

        this.records.add(tripMsg);
        this.count += 1;
        // Serialized size, memoized in the low 31 bits once the message is immutable.
        int size;
        // A still-mutable message is measured directly, without caching.
        if (tripMsg.isMutable()) {
            size = tripMsg.computeSerializedSize(null);
            if (size < 0) {
                throw new IllegalStateException(LogUtil.format(size, "serialized size must be non-negative, was "));
            }
        } else {
            // Integer.MAX_VALUE in the low 31 bits means the size has not been computed yet.
            size = tripMsg.memoizedSerializedSize & 0x7fffffff;
            if (size == Integer.MAX_VALUE) {
                size = tripMsg.computeSerializedSize(null);
                if (size < 0) {
                    throw new IllegalStateException(LogUtil.format(size, "serialized size must be non-negative, was "));
                }
                // The size is cached in the low 31 bits, and the top bit of the memo field is kept
                // as it was.
                tripMsg.memoizedSerializedSize = 0x80000000 & tripMsg.memoizedSerializedSize | size;
            }
        }
        // Only records that reach this point add to totalSize, so a dropped message adds nothing.
        this.totalSize += size;
    }
}
