/*
 * Turns a session state message into event output. When the event is filled, it reads the state's
 * code, translates it through a fixed table of app lifecycle events, and records the matching kind
 * on the request attached to the event. When the session is populated, it attaches the whole state
 * message to the trip. Both hooks run the superclass step first and then add their own fields on
 * top, and both are synchronized on the instance; the state reference set at construction is their
 * only shared input.
 */
package com.google.android.libraries.navigation.internal.appevents;

import com.google.android.libraries.navigation.internal.collections.DependencyMapBuilder;
import com.google.android.libraries.navigation.internal.collections.ImmutableMap;
import com.google.android.libraries.navigation.internal.protos.NamedEnumValue;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.routing.AppEvent;
import com.google.android.libraries.navigation.internal.routing.ConfigBuilderLite;
import com.google.android.libraries.navigation.internal.routing.RouteSettings2;
import com.google.android.libraries.navigation.internal.session.StateMessage;
import com.google.android.libraries.navigation.internal.proto2.TrafficSessionBuilder;
import com.google.android.libraries.navigation.internal.proto2.Trip;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class AppStateReporter extends MessageCache {
    /**
     * Fixed lookup from AppEvent to NamedEnumValue, built once at class load with twelve entries.
     * An AppEvent outside these keys gets null from get, and fillEvent then writes no kind.
     */
    private static final ImmutableMap eventCodes;
    /**
     * State supplied at construction: fillEvent reads its code and presence bits, and populate
     * embeds the message into the trip as it is.
     */
    private final StateMessage state;

    static {
        DependencyMapBuilder builder = new DependencyMapBuilder();
        builder.put(AppEvent.APP_STARTED_COLD, NamedEnumValue.APP_STARTED_COLD);
        builder.put(AppEvent.APP_STARTED_HOT, NamedEnumValue.APP_STARTED_HOT);
        builder.put(AppEvent.APP_BACKGROUNDED, NamedEnumValue.APP_BACKGROUNDED);
        builder.put(AppEvent.APP_CRASHED, NamedEnumValue.APP_CRASHED);
        builder.put(AppEvent.APP_LOADED_WITH_NO_LABELS_ON_MAP, NamedEnumValue.APP_LOADED_WITH_NO_LABELS_ON_MAP);
        builder.put(AppEvent.EXTERNAL_INVOCATION_STARTED, NamedEnumValue.EXTERNAL_INVOCATION_STARTED);
        builder.put(AppEvent.EXTERNAL_INVOCATION_COMPLETED, NamedEnumValue.EXTERNAL_INVOCATION_COMPLETED);
        builder.put(AppEvent.PROJECTED_APP_STARTED_COLD, NamedEnumValue.PROJECTED_APP_STARTED_COLD);
        builder.put(AppEvent.PROJECTED_APP_STARTED_HOT, NamedEnumValue.PROJECTED_APP_STARTED_HOT);
        builder.put(AppEvent.PROJECTED_APP_BACKGROUNDED, NamedEnumValue.PROJECTED_APP_BACKGROUNDED);
        builder.put(AppEvent.WIDGET_STARTED, NamedEnumValue.WIDGET_STARTED);
        builder.put(AppEvent.RUNNING, NamedEnumValue.RUNNING);
        eventCodes = builder.build();
    }

    public AppStateReporter(Clock clock, StateMessage stateMessage) {
        super(clock.now());
        this.state = stateMessage;
    }

    @Override
    public final synchronized void fillEvent(ConfigBuilderLite configBuilderLite) {
        super.fillEvent(configBuilderLite);
        // Bit 1 of the state's bitField0 gates the lookup; when it is clear, namedEnumValue stays
        // null and the event keeps only what the superclass step filled in.
        int i = this.state.bitField0;
        NamedEnumValue namedEnumValue = null;
        if ((i & 1) != 0) {
            ImmutableMap immutableMap = eventCodes;
            AppEvent forNumber = AppEvent.forNumber(this.state.code);
            // Codes that AppEvent.forNumber does not recognize fall back to APP_STARTED_COLD, so
            // an unknown code still yields NamedEnumValue.APP_STARTED_COLD rather than no kind at
            // all.
            if (forNumber == null) {
                forNumber = AppEvent.APP_STARTED_COLD;
            }
            namedEnumValue = (NamedEnumValue) immutableMap.get(forNumber);
        }
        if (namedEnumValue != null) {
            // Builds on the details returned by the inherited newBuilder rather than on an empty
            // message, so fields already in the event's details carry over and only kind is added.
            MessageBuilder2 builder = newBuilder();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            RequestMessage requestMessage = (RequestMessage) builder.instance;
            RequestMessage requestMessage2 = RequestMessage.DEFAULT_INSTANCE;
            requestMessage.bitField0 |= 64;
            requestMessage.kind = namedEnumValue.number;
            if (!configBuilderLite.instance.isMutable()) {
                configBuilderLite.copyOnWrite();
            }
            RouteSettings2 routeSettings2 = (RouteSettings2) configBuilderLite.instance;
            RequestMessage requestMessage3 = (RequestMessage) builder.build();
            RouteSettings2 routeSettings22 = RouteSettings2.DEFAULT_INSTANCE;
            requestMessage3.getClass();
            // Writes the request into location with presence bit 4, replacing any location the
            // superclass step already put there.
            routeSettings2.location = requestMessage3;
            routeSettings2.intValue |= 4;
        }
    }

    @Override
    public final synchronized void populate(TrafficSessionBuilder trafficSessionBuilder) {
        super.populate(trafficSessionBuilder);
        if (!trafficSessionBuilder.instance.isMutable()) {
            trafficSessionBuilder.copyOnWrite();
        }
        StateMessage stateMessage = this.state;
        Trip trip = (Trip) trafficSessionBuilder.instance;
        Trip trip2 = Trip.defaultInstance;
        // getClass() throws NullPointerException if the state is null, before alerts is assigned.
        stateMessage.getClass();
        // The state goes into alerts with flag 32768; calling populate again on the same builder
        // reassigns the same reference.
        trip.alerts = stateMessage;
        trip.flags |= 32768;
    }
}
