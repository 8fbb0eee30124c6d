/*
 * Builds a fully specified RouteGuidance message, wraps it in a new RouteTask and registers that
 * task with the shared DecorationSource. The message nests outward in four layers. A RouteSteps
 * holding fixed numeric settings, the night-mode color and the default steps is built first. It is
 * stored in a RouteOptions, the options go into a RouteConfig, and the config is set on the
 * guidance builder. Each inner builder has to be built before its result is stored in the outer
 * message, so the order of the steps below is required.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.common.Supplier2;
import com.google.android.libraries.navigation.internal.messages5.ConfigBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteConfig;
import com.google.android.libraries.navigation.internal.messages5.RouteConfigBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;
import com.google.android.libraries.navigation.internal.messages5.RouteOptions;
import com.google.android.libraries.navigation.internal.messages5.RouteOptionsBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteSettingsConstants;
import com.google.android.libraries.navigation.internal.messages5.RouteSteps;
import com.google.android.libraries.navigation.internal.messages5.RouteStepsBuilder;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.qf.CalloutColorIds;

public final class DefaultRouteFactory implements Supplier2<Object> {
    public final DecorationSource source;

    public DefaultRouteFactory(DecorationSource decorationSource) {
        this.source = decorationSource;
    }

    @Override // com.google.android.libraries.navigation.internal.common.Supplier2
    public final Object get() {
        DecorationSource decorationSource = this.source;
        // In night mode the color comes from the host's resources; otherwise it is -1, which is
        // 0xFFFFFFFF as an ARGB int, opaque white.
        int color = decorationSource.nightMode ? decorationSource.host.getResources().getColor(CalloutColorIds.calloutNightmodeBackground) : -1;
        ConfigBuilder builder = (ConfigBuilder) RouteGuidance.DEFAULT_INSTANCE.newBuilder();
        RouteConfigBuilder builder2 = (RouteConfigBuilder) RouteConfig.DEFAULT_INSTANCE.newBuilder();
        // Every direct write to a builder's instance is preceded by this check. copyOnWrite gives
        // the builder its own mutable copy, so a shared default instance or an already built
        // message is not changed in place.
        if (!builder2.instance.isMutable()) {
            builder2.copyOnWrite();
        }
        RouteConfig routeConfig = (RouteConfig) builder2.instance;
        // Setting bit 1 marks expiryMillis as present, so the zero value is kept as set rather
        // than read as absent.
        routeConfig.bitField0 |= 1;
        routeConfig.expiryMillis = 0;
        RouteOptionsBuilder builder3 = (RouteOptionsBuilder) RouteOptions.DEFAULT_INSTANCE.newBuilder();
        RouteStepsBuilder builder4 = (RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.newBuilder();
        if (!builder4.instance.isMutable()) {
            builder4.copyOnWrite();
        }
        ProtoMessage messagetype = builder4.instance;
        RouteSteps routeSteps = (RouteSteps) messagetype;
        // Each direct field write ORs in its own presence bit, here 4 for the color value kept in
        // laneCount; leaving a bit out would make the field read as unset.
        routeSteps.presenceBits |= 4;
        routeSteps.laneCount = color;
        if (!messagetype.isMutable()) {
            builder4.copyOnWrite();
        }
        ProtoMessage messagetype2 = builder4.instance;
        RouteSteps routeSteps2 = (RouteSteps) messagetype2;
        routeSteps2.presenceBits |= 64;
        routeSteps2.landmarkCount = 1;
        if (!messagetype2.isMutable()) {
            builder4.copyOnWrite();
        }
        RouteSteps.setColorArgb((RouteSteps) builder4.instance);
        if (!builder4.instance.isMutable()) {
            builder4.copyOnWrite();
        }
        RouteSteps.setLaneCount((RouteSteps) builder4.instance);
        if (!builder4.instance.isMutable()) {
            builder4.copyOnWrite();
        }
        RouteSteps.setManeuverCode((RouteSteps) builder4.instance);
        if (!builder4.instance.isMutable()) {
            builder4.copyOnWrite();
        }
        ProtoMessage messagetype3 = builder4.instance;
        RouteSteps routeSteps3 = (RouteSteps) messagetype3;
        routeSteps3.presenceBits |= 8192;
        // zoom and tilt both get 2.0, with presence bits 8192 and 16384.
        routeSteps3.zoom = 2.0f;
        if (!messagetype3.isMutable()) {
            builder4.copyOnWrite();
        }
        ProtoMessage messagetype4 = builder4.instance;
        RouteSteps routeSteps4 = (RouteSteps) messagetype4;
        routeSteps4.presenceBits |= 16384;
        routeSteps4.tilt = 2.0f;
        int i = RouteSettingsConstants.DEFAULT_MODE;
        if (!messagetype4.isMutable()) {
            builder4.copyOnWrite();
        }
        ProtoMessage messagetype5 = builder4.instance;
        RouteSteps routeSteps5 = (RouteSteps) messagetype5;
        // A mode of zero throws a NullPointerException through throw null before anything is
        // written, so DEFAULT_MODE must be nonzero for a build to succeed.
        if (i == 0) {
            throw null;
        }
        routeSteps5.mode = i;
        routeSteps5.presenceBits |= 2048;
        if (!messagetype5.isMutable()) {
            builder4.copyOnWrite();
        }
        ProtoMessage messagetype6 = builder4.instance;
        RouteSteps routeSteps6 = (RouteSteps) messagetype6;
        routeSteps6.presenceBits |= 32;
        // stepCount 7 (bit 32) and tollCount 3 (bit 16) are fixed values that do not depend on the
        // source's state.
        routeSteps6.stepCount = 7;
        if (!messagetype6.isMutable()) {
            builder4.copyOnWrite();
        }
        ProtoMessage messagetype7 = builder4.instance;
        RouteSteps routeSteps7 = (RouteSteps) messagetype7;
        routeSteps7.presenceBits |= 16;
        routeSteps7.tollCount = 3;
        if (!messagetype7.isMutable()) {
            builder4.copyOnWrite();
        }
        RouteSteps.setHighlighted((RouteSteps) builder4.instance);
        if (!builder4.instance.isMutable()) {
            builder4.copyOnWrite();
        }
        RouteSteps.setDashLength((RouteSteps) builder4.instance);
        // The step list is appended after all scalar fields and comes from the static defaultSteps
        // field, which every source shares.
        builder4.addAllSteps(DecorationSource.defaultSteps);
        if (!builder3.instance.isMutable()) {
            builder3.copyOnWrite();
        }
        RouteOptions routeOptions = (RouteOptions) builder3.instance;
        // builder4 is built only here, after every step setting, and the resulting RouteSteps is
        // stored in the options with presence bit 32.
        RouteSteps messageType = (RouteSteps) builder4.build();
        routeOptions.routeSteps = messageType;
        routeOptions.bitField0 |= 32;
        if (!builder2.instance.isMutable()) {
            builder2.copyOnWrite();
        }
        RouteConfig routeConfig2 = (RouteConfig) builder2.instance;
        // The options are likewise built only after routeSteps is set, and they go into the config
        // with bit 4; the guidance builder then takes the config builder itself.
        RouteOptions messageType2 = (RouteOptions) builder3.build();
        routeConfig2.options = messageType2;
        routeConfig2.bitField0 |= 4;
        builder.setRouteConfig(builder2);
        // The finished message goes into a new RouteTask, which is added to the source's tasks and
        // returned, one task per get call.
        RouteTask routeTask = new RouteTask(decorationSource, (RouteGuidance) builder.build());
        decorationSource.tasks.add(routeTask);
        return routeTask;
    }
}
