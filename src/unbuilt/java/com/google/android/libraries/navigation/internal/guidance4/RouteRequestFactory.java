/*
 * Builds RouteRequest values and offers static queries on a RouteState's options. create fills a
 * RouteRequestBuilder and derives a SessionKey for a new client. That client carries a copy of the
 * store client's preferences, with flagTwo set to whether any waypoint is the user's location,
 * plus a retry config with retryCount 1. create also wraps the caller's RouteCallback in an
 * RpcCallbackWrapper that maps successful responses through the route lookup. Each static helper
 * uses RouteOptions2.defaultInstance when origin is null.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.requests.UserEventProvider;
import com.google.android.libraries.navigation.internal.guidance2.LaneEnum;
import com.google.android.libraries.navigation.internal.guidance2.Waypoint;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.protos2.ConfigBuilder;
import com.google.android.libraries.navigation.internal.protos2.Preferences;
import com.google.android.libraries.navigation.internal.protos2.PreferencesBuilder;
import com.google.android.libraries.navigation.internal.protos2.RetryConfig;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.routing.RetryPolicy;
import com.google.android.libraries.navigation.internal.routing.RouteOptions2;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.session.Client;
import com.google.android.libraries.navigation.internal.session.SessionKey;
import com.google.android.libraries.navigation.internal.act.ParkingSpotTypes;
import com.google.android.libraries.navigation.internal.wrapper.ResponseWrapper;

import java.util.Objects;

/**
 * Creates route requests and wraps their callbacks.
 */
public class RouteRequestFactory {

    /**
     * Lookup.of the ResponseWrapper resolved at construction, or Lookup.of(null) when the given
     * lookup was not present. RpcCallbackWrapper reads it as owner.route.
     */
    public final Lookup route;

    private final UserEventProvider store;

    private static final Logger logger = Logger
            .forName("com.google.android.libraries.navigation.internal.bl.m");


    public RouteRequestFactory(
            Lookup wrapper,
            UserEventProvider store) {
        // The wrapper source is resolved only once, here; later values from that ConfigSource are
        // not seen by this factory.
        this.route = Lookup.of(wrapper.isPresent()
                ? (ResponseWrapper) ((ConfigSource) wrapper.get()).get()
                : null);
        this.store = store;
    }

    /**
     * Counts the conditions list. For example, two waypoints give size 2 and return true, while
     * one or none return false.
     */
    public static boolean hasMultipleStops(RouteState request) {
        RouteOptions2 options = request.origin == null
                ? RouteOptions2.defaultInstance
                : request.origin;

        return options.conditions.size() >= 2;
    }

    /**
     * Returns 0 when bit 1 of the timing's bitField is clear. Otherwise it maps maxRetries through
     * ParkingSpotTypes.forNumber and substitutes DEFAULT_VALUE when that mapping yields 0. A
     * missing timing is read as RetryPolicy.defaultInstance.
     */
    public static int getTravelMode(RouteState request) {
        RouteOptions2 options = request.origin == null
                ? RouteOptions2.defaultInstance
                : request.origin;
        RetryPolicy service = options.timing == null ? RetryPolicy.defaultInstance : options.timing;
        if ((service.bitField & 1) != 0) {
            int mode = ParkingSpotTypes.forNumber(service.maxRetries);
            return mode == 0 ? ParkingSpotTypes.DEFAULT_VALUE : mode;
        }
        return 0;
    }

    /**
     * A level that forNumber cannot map counts as ENTITY_TYPE_DEFAULT, so only a level mapping to
     * ENTITY_TYPE_MY_LOCATION returns true. An empty list returns false.
     */
    private static boolean hasMyLocationStop(RouteState request) {
        RouteOptions2 options = request.origin == null
                ? RouteOptions2.defaultInstance
                : request.origin;

        for (Waypoint stop : options.conditions) {
            LaneEnum wrapper = LaneEnum.forNumber(stop.level);
            if (wrapper == null) {
                wrapper = LaneEnum.ENTITY_TYPE_DEFAULT;
            }
            if (wrapper == LaneEnum.ENTITY_TYPE_MY_LOCATION) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a route request for {@code message}. The request's session records
     * whether one of the waypoints is the user's location.
     */
    public final RouteRequestState create(
            RouteState message,
            boolean allowAlternates,
            long timestamp,
            RouteCallback listener,
            boolean deserializeHistoricLaneStates
    ) {
        // flags collects 4 and then 3 as fields are assigned; the check before construction
        // requires all three bits, that is 7.
        RouteRequestBuilder builder = new RouteRequestBuilder();
        builder.flags |= 4;
        builder.alternateAllowed = allowAlternates;
        builder.timestampMillis = timestamp;
        builder.flags |= 3;
        // A null message fails here with NullPointerException, before the store is touched.
        builder.request = Objects.requireNonNull(message);

        Client client = store.getClient();
        MessageLite message1 = new SessionKey(client).message;
        // The builder from dispatch(5) is merged with the existing message, so its current values
        // carry over before flagTwo is changed.
        MessageBuilder2 wrapper = (MessageBuilder2) message1.dispatch(5);
        wrapper.mergeFrom(message1);
        PreferencesBuilder request = (PreferencesBuilder) wrapper;
        boolean flag = hasMyLocationStop(message);
        // The builder's message must be mutable before its fields are written directly, so
        // copyOnWrite runs first when it is not.
        if (!request.message.isMutable()) {
            request.copyOnWrite();
        }
        Preferences preferences = (Preferences) request.message;
        // Bit 2 is set whatever flagTwo's value; a false from hasMyLocationStop still sets it.
        preferences.flags = preferences.flags | 2;
        preferences.flagTwo = flag;

        Preferences message3 = (Preferences) request.build();

        Client client1 = new Client();
        // Starts from RetryConfig.DEFAULT_INSTANCE and, after the same copyOnWrite check, sets bit
        // 2 and retryCount 1.
        ConfigBuilder builder3 = (ConfigBuilder) RetryConfig.DEFAULT_INSTANCE.newBuilder();
        if (!builder3.message.isMutable()) {
            builder3.copyOnWrite();
        }
        RetryConfig config = (RetryConfig) builder3.message;
        config.flags = config.flags | 2;
        config.retryCount = 1;
        RetryConfig config3 = (RetryConfig) builder3.build();

        client1.setRetryConfig(config3);
        client1.preferences = message3;

        builder.route = new SessionKey(client1);
        // The wrapper keeps this factory as owner so that successful responses can be resolved
        // through its route lookup.
        builder.listener = new RpcCallbackWrapper(this, listener);
        // On the path above these checks always pass: flags is 7, request passed requireNonNull
        // and route was just assigned. Any other state throws IllegalStateException.
        if (builder.flags == 7) {
            RouteState coordinatesAB = builder.request;
            if (coordinatesAB != null) {
                SessionKey a = builder.route;
                if (a != null) {
                    return new RouteRequest(
                            builder.request,
                            builder.route,
                            builder.alternateAllowed,
                            builder.timestampMillis,
                            builder.listener);
                }
            }
        }
        throw new IllegalStateException();
    }
}
