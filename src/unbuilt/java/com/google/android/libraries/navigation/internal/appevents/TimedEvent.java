/*
 * Holds an event's start and end times plus an optional details message, label, count and flag,
 * and renders them into a route-settings message. buildEvent creates an empty config builder, runs
 * the overridable fillEvent, then checks that the base fillEvent actually ran, so any override
 * must call super. Setters change the stored fields under the instance lock. setLocation derives
 * new details through newBuilder, so earlier detail fields are kept.
 */
package com.google.android.libraries.navigation.internal.appevents;

import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.act.RequestMessageBuilder;
import com.google.android.libraries.navigation.internal.routing.ConfigBuilderLite;
import com.google.android.libraries.navigation.internal.routing.RouteSettings2;
import com.google.android.libraries.navigation.internal.proto2.BoundsMessage;
import com.google.android.libraries.navigation.internal.proto2.RouteList;

public class TimedEvent {
    private RequestMessage details;
    private String label;
    public final long startTime;
    /**
     * Set by the base fillEvent and cleared by buildEvent; it only proves that an override chain
     * reached this class's fillEvent.
     */
    private boolean dirty = false;
    public final long endTime;
    /**
     * Null means unset, which setCountIfUnset relies on to keep the first value it sees.
     */
    private Integer count;
    private boolean flagged;

    public TimedEvent(long j, long j2) {
        this.startTime = j;
        this.endTime = j2;
    }

    public synchronized void fillEvent(ConfigBuilderLite configBuilderLite) {
        this.dirty = true;
        if (!configBuilderLite.instance.isMutable()) {
            configBuilderLite.copyOnWrite();
        }
        // The start time is always written; each optional field below is written only when set, so
        // absent values keep their defaults and their presence bits stay clear.
        long j = this.startTime;
        RouteSettings2 routeSettings2 = (RouteSettings2) configBuilderLite.instance;
        RouteSettings2 routeSettings22 = RouteSettings2.DEFAULT_INSTANCE;
        routeSettings2.intValue |= 1;
        routeSettings2.longValue = j;
        RequestMessage requestMessage = this.details;
        if (requestMessage != null) {
            if (!configBuilderLite.instance.isMutable()) {
                configBuilderLite.copyOnWrite();
            }
            RouteSettings2 routeSettings23 = (RouteSettings2) configBuilderLite.instance;
            routeSettings23.location = requestMessage;
            routeSettings23.intValue |= 4;
        }
        String str = this.label;
        if (str != null) {
            if (!configBuilderLite.instance.isMutable()) {
                configBuilderLite.copyOnWrite();
            }
            RouteSettings2 routeSettings24 = (RouteSettings2) configBuilderLite.instance;
            routeSettings24.intValue |= 2;
            routeSettings24.name = str;
        }
        if (this.flagged) {
            if (!configBuilderLite.instance.isMutable()) {
                configBuilderLite.copyOnWrite();
            }
            RouteSettings2 routeSettings25 = (RouteSettings2) configBuilderLite.instance;
            routeSettings25.intValue |= 32;
            routeSettings25.enabled = true;
        }
        Integer num = this.count;
        if (num != null) {
            // The count is not written directly: it becomes a BoundsMessage's secondaryCount,
            // which goes into sourceInfo with flag 64, so setCount(3) yields
            // sourceInfo.secondaryCount 3.
            MessageBuilder2 builder = BoundsMessage.DEFAULT_INSTANCE.createBuilder();
            int intValue = num.intValue();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            BoundsMessage boundsMessage = (BoundsMessage) builder.instance;
            boundsMessage.primaryCount |= 1;
            boundsMessage.secondaryCount = intValue;
            BoundsMessage boundsMessage2 = (BoundsMessage) builder.build();
            if (!configBuilderLite.instance.isMutable()) {
                configBuilderLite.copyOnWrite();
            }
            RouteSettings2 routeSettings26 = (RouteSettings2) configBuilderLite.instance;
            boundsMessage2.getClass();
            routeSettings26.sourceInfo = boundsMessage2;
            routeSettings26.intValue |= 64;
        }
    }

    protected final synchronized RequestMessageBuilder newBuilder() {
        MessageLite requestMessage = this.details;
        if (requestMessage != null) {
            // Start from a copy of the current details.
            MessageBuilder2 messageBuilder2 = (MessageBuilder2) requestMessage.dynamicMethod(5);
            // The result is stored back into details only when a caller assigns it, as setLocation
            // does.
            messageBuilder2.mergeFrom(requestMessage);
            return (RequestMessageBuilder) messageBuilder2;
        }
        return (RequestMessageBuilder) RequestMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public final synchronized RequestMessage getDetails() {
        return this.details;
    }

    public final synchronized RouteSettings2 buildEvent() {
        ConfigBuilderLite configBuilderLite;
        configBuilderLite = (ConfigBuilderLite) RouteSettings2.DEFAULT_INSTANCE.createBuilder();
        fillEvent(configBuilderLite);
        // Fails the precondition if an overriding fillEvent never called super.fillEvent; the flag
        // is then reset so the next buildEvent checks again.
        Preconditions.checkState(this.dirty);
        this.dirty = false;
        return (RouteSettings2) configBuilderLite.build();
    }

    public final synchronized String getLabel() {
        return this.label;
    }

    /**
     * Returns false here; unlike the other accessors it is neither final nor synchronized.
     */
    public boolean isActive() {
        return false;
    }

    public final synchronized void setCount(int i) {
        this.count = Integer.valueOf(i);
    }

    public final synchronized void setCountIfUnset(int i) {
        if (this.count == null) {
            // setCountIfUnset(5) after setCount(2) leaves the count at 2.
            setCount(i);
        }
    }

    public final synchronized void setFlagged() {
        this.flagged = true;
    }

    public final synchronized void setLabel(String str) {
        this.label = str;
    }

    @Deprecated
    public final synchronized void setDetails(RequestMessage requestMessage) {
        // Replaces the details wholesale, dropping any detail merged in earlier by setLocation.
        this.details = requestMessage;
    }

    public final synchronized void setLocation(RouteList routeList) {
        // A null list leaves the details unchanged rather than clearing them.
        if (routeList != null) {
            MessageBuilder2 newBuilder = newBuilder();
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            RequestMessage requestMessage = (RequestMessage) newBuilder.instance;
            RequestMessage requestMessage2 = RequestMessage.DEFAULT_INSTANCE;
            requestMessage.detail = routeList;
            requestMessage.bitField0 |= 4194304;
            // The rebuilt message keeps every earlier details field and sets detail with bit
            // 4194304; fillEvent later emits it as the config's location.
            this.details = (RequestMessage) newBuilder.build();
        }
    }
}
