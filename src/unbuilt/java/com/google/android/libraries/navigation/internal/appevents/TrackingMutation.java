/*
 * Reports one tracking occurrence. fillEvent tags the event's request with the TRACKING_SOURCE
 * kind, while populate merges the event type, source, payload and viewport context into the trip's
 * firstStep message. populate reads the trip's current firstStep, writes only the fields this
 * instance holds, and stores the merged result back, so several tracking mutations applied to one
 * builder add up instead of replacing each other. All four inputs are fixed at construction, and
 * any of them may be null.
 */
package com.google.android.libraries.navigation.internal.appevents;

import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.protos.NamedEnumValue;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.routing.AppEvent;
import com.google.android.libraries.navigation.internal.routing.ConfigBuilderLite;
import com.google.android.libraries.navigation.internal.routing.RouteSettings2;
import com.google.android.libraries.navigation.internal.session.BonusAdapter;
import com.google.android.libraries.navigation.internal.session.LabelAdapter2;
import com.google.android.libraries.navigation.internal.session.PayloadInfo;
import com.google.android.libraries.navigation.internal.session.SourceInfo;
import com.google.android.libraries.navigation.internal.proto2.TrafficSessionBuilder;
import com.google.android.libraries.navigation.internal.proto2.Trip;
import com.google.android.libraries.navigation.internal.proto2.ViewportMessage;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class TrackingMutation extends MessageCache {
    /**
     * fillPayload skips whichever of these four are null, leaving the value firstStep already had
     * for that field.
     */
    private final AppEvent eventType;
    private final ViewportMessage context;
    private final PayloadInfo payload;
    private final SourceInfo source;

    public TrackingMutation(Clock clock, AppEvent appEvent, SourceInfo sourceInfo, PayloadInfo payloadInfo,
            ViewportMessage viewportMessage) {
        super(clock.now());
        this.eventType = appEvent;
        this.source = sourceInfo;
        this.payload = payloadInfo;
        this.context = viewportMessage;
    }

    /**
     * Each non-null input is copied into the builder with its own presence bit: event code 1,
     * source 2, payload 4, context 64. The builder is made mutable only when a field is about to
     * be written.
     */
    private final synchronized void fillPayload(BonusAdapter bonusAdapter) {
        AppEvent appEvent = this.eventType;
        if (appEvent != null) {
            Preconditions.checkNotNull(appEvent);
            if (!bonusAdapter.instance.isMutable()) {
                bonusAdapter.copyOnWrite();
            }
            LabelAdapter2 labelAdapter2 = (LabelAdapter2) bonusAdapter.instance;
            LabelAdapter2 labelAdapter22 = LabelAdapter2.DEFAULT_INSTANCE;
            // Only the enum's number is stored, not the enum itself.
            labelAdapter2.eventCode = appEvent.number;
            labelAdapter2.bitField0 |= 1;
        }
        SourceInfo sourceInfo = this.source;
        if (sourceInfo != null) {
            Preconditions.checkNotNull(sourceInfo);
            if (!bonusAdapter.instance.isMutable()) {
                bonusAdapter.copyOnWrite();
            }
            LabelAdapter2 labelAdapter23 = (LabelAdapter2) bonusAdapter.instance;
            LabelAdapter2 labelAdapter24 = LabelAdapter2.DEFAULT_INSTANCE;
            labelAdapter23.source = sourceInfo;
            labelAdapter23.bitField0 |= 2;
        }
        PayloadInfo payloadInfo = this.payload;
        if (payloadInfo != null) {
            Preconditions.checkNotNull(payloadInfo);
            if (!bonusAdapter.instance.isMutable()) {
                bonusAdapter.copyOnWrite();
            }
            LabelAdapter2 labelAdapter25 = (LabelAdapter2) bonusAdapter.instance;
            LabelAdapter2 labelAdapter26 = LabelAdapter2.DEFAULT_INSTANCE;
            labelAdapter25.payload = payloadInfo;
            labelAdapter25.bitField0 |= 4;
        }
        ViewportMessage viewportMessage = this.context;
        if (viewportMessage != null) {
            Preconditions.checkNotNull(viewportMessage);
            if (!bonusAdapter.instance.isMutable()) {
                bonusAdapter.copyOnWrite();
            }
            LabelAdapter2 labelAdapter27 = (LabelAdapter2) bonusAdapter.instance;
            LabelAdapter2 labelAdapter28 = LabelAdapter2.DEFAULT_INSTANCE;
            labelAdapter27.context = viewportMessage;
            labelAdapter27.bitField0 |= 64;
        }
    }

    @Override
    public final synchronized void fillEvent(ConfigBuilderLite configBuilderLite) {
        super.fillEvent(configBuilderLite);
        // The kind is the same for every tracking mutation, whichever inputs are set.
        int i = NamedEnumValue.TRACKING_SOURCE.number;
        MessageBuilder2 builder = newBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        RequestMessage requestMessage = (RequestMessage) builder.instance;
        RequestMessage requestMessage2 = RequestMessage.DEFAULT_INSTANCE;
        requestMessage.bitField0 |= 64;
        requestMessage.kind = i;
        if (!configBuilderLite.instance.isMutable()) {
            configBuilderLite.copyOnWrite();
        }
        RouteSettings2 routeSettings2 = (RouteSettings2) configBuilderLite.instance;
        RequestMessage requestMessage3 = (RequestMessage) builder.build();
        RouteSettings2 routeSettings22 = RouteSettings2.DEFAULT_INSTANCE;
        requestMessage3.getClass();
        // Replaces whatever location the superclass fillEvent wrote with the request carrying the
        // tracking kind, keeping the other details that came from newBuilder.
        routeSettings2.location = requestMessage3;
        routeSettings2.intValue |= 4;
    }

    @Override
    public final synchronized void populate(TrafficSessionBuilder trafficSessionBuilder) {
        super.populate(trafficSessionBuilder);
        MessageLite firstStep = ((Trip) trafficSessionBuilder.instance).firstStep;
        // Falls back to the default LabelAdapter2 when the trip has no firstStep yet, so the merge
        // always has a base.
        if (firstStep == null) {
            firstStep = LabelAdapter2.DEFAULT_INSTANCE;
        }
        MessageBuilder2 messageBuilder2 = (MessageBuilder2) firstStep.dynamicMethod(5);
        // Seeding the builder with the existing firstStep is what lets mutations add up. If one
        // call sets source and a later one carries only payload, the result holds both, and
        // eventCode reflects the last non-null event type applied.
        messageBuilder2.mergeFrom(firstStep);
        BonusAdapter bonusAdapter = (BonusAdapter) messageBuilder2;
        fillPayload(bonusAdapter);
        if (!trafficSessionBuilder.instance.isMutable()) {
            trafficSessionBuilder.copyOnWrite();
        }
        Trip trip = (Trip) trafficSessionBuilder.instance;
        LabelAdapter2 labelAdapter2 = (LabelAdapter2) bonusAdapter.build();
        labelAdapter2.getClass();
        trip.firstStep = labelAdapter2;
        // Flag 32 marks firstStep as present once the merged message is stored.
        trip.flags |= 32;
    }
}
