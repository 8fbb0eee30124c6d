/*
 * Records one metric sample on the trip. populate builds a fresh route message holding the metric
 * index, the metric value and the tile info's number, then stores it as the trip's cues. The
 * superclass populate runs first, and each call replaces any cues already on the builder rather
 * than merging with them.
 */
package com.google.android.libraries.navigation.internal.appevents;

import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto2.RouteMessage;
import com.google.android.libraries.navigation.internal.proto2.TrafficSessionBuilder;
import com.google.android.libraries.navigation.internal.proto2.Trip;
import com.google.android.libraries.navigation.internal.tiles.TileInfo;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class MetricMutation extends MessageCache {
    private final TileInfo config2;
    /**
     * Index and value come from the constructor's second and third arguments, in that order.
     */
    private final int metricIndex;
    private final int metricValue;

    public MetricMutation(Clock clock, int i, int i2, TileInfo tileInfo) {
        super(clock.now());
        this.metricIndex = i;
        this.metricValue = i2;
        this.config2 = tileInfo;
    }

    @Override
    public final synchronized void populate(TrafficSessionBuilder trafficSessionBuilder) {
        super.populate(trafficSessionBuilder);
        // A new message built from the default instance, so nothing from an earlier cues entry
        // survives.
        MessageBuilder2 builder = RouteMessage.DEFAULT_INSTANCE.createBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        int i = this.metricIndex;
        RouteMessage routeMessage = (RouteMessage) builder.instance;
        routeMessage.primaryCount |= 2;
        routeMessage.secondaryCount = i;
        int i2 = this.metricValue;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        RouteMessage routeMessage2 = (RouteMessage) builder.instance;
        routeMessage2.primaryCount |= 4;
        routeMessage2.thirdCount = i2;
        TileInfo tileInfo = this.config2;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        RouteMessage routeMessage3 = (RouteMessage) builder.instance;
        // tileInfo.number dereferences the stored TileInfo, so a null one fails here with
        // NullPointerException.
        routeMessage3.mode = tileInfo.number;
        routeMessage3.primaryCount |= 8;
        if (!trafficSessionBuilder.instance.isMutable()) {
            trafficSessionBuilder.copyOnWrite();
        }
        Trip trip = (Trip) trafficSessionBuilder.instance;
        RouteMessage routeMessage4 = (RouteMessage) builder.build();
        Trip trip2 = Trip.defaultInstance;
        routeMessage4.getClass();
        trip.cues = routeMessage4;
        // Flag 8192 marks cues as present alongside the assignment.
        trip.flags |= 8192;
    }
}
