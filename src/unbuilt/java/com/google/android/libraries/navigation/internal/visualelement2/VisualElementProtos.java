/*
 * Converts a VisualElement, together with a duration and a speed, into a Route builder, and
 * converts an enum element into a minimal built Route. buildElementProto writes only what differs
 * from the defaults: the element number when there is one, a nested label and description payload
 * when either string is non-empty, the visibility unless it is visible, and the index unless it is
 * -1. It also adds three optional extensions, plus a TripState when the element has one or the
 * duration is non-zero. The builder is returned without being built, so the caller finishes it.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

import com.google.android.libraries.navigation.internal.ado.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.messages8.NavigationSession;
import com.google.android.libraries.navigation.internal.protos.ExtensionHolder;
import com.google.android.libraries.navigation.internal.protos.NavConfigBuilder;
import com.google.android.libraries.navigation.internal.protos.NumberedEnum;
import com.google.android.libraries.navigation.internal.protos.Route;
import com.google.android.libraries.navigation.internal.protos.RouteBuilder;
import com.google.android.libraries.navigation.internal.protos.RouteConfig;
import com.google.android.libraries.navigation.internal.protos.Speed;
import com.google.android.libraries.navigation.internal.protos.TripState;
import com.google.android.libraries.navigation.internal.protos.Visibility;
import com.google.android.libraries.navigation.internal.protos.Warning;
import com.google.android.libraries.navigation.internal.protos.Wrapper;
import com.google.android.libraries.navigation.internal.protos.WrapperBuilder;
import com.google.android.libraries.navigation.internal.protos.WrapperPayloadBuilder;
import com.google.android.libraries.navigation.internal.yg.Strings;

import java.time.Duration;

public final class VisualElementProtos {

    public static RouteBuilder buildElementProto(VisualElement visualElement, Duration duration, int speed) {
        RouteBuilder builder = (RouteBuilder) Route.DEFAULT_INSTANCE.q();
        // The speed is passed with Speed.speedField on every call, even when it is zero, unlike
        // each later field, which is written only under a condition.
        builder.C(Speed.speedField, speed);
        NumberedEnum element = visualElement.element;
        // A null element leaves elementNumber and its bit in bitField0 unwritten.
        if (element != null) {
            int number = element.getNumber();
            if (!builder.b.G()) {
                builder.x();
            }
            Route route = (Route) builder.b;
            route.bitField0 |= 1;
            route.elementNumber = number;
        }
        String label = visualElement.label;
        String description = visualElement.description;
        // Created on every call, but written only when the label or the description is non-empty.
        bd_2 payloadBuilder = (WrapperPayloadBuilder) RouteConfig.DEFAULT_INSTANCE.q();
        boolean hasLabel;
        // hasLabel records whether the label was written, so the description branch knows whether
        // a payload exists when the description is empty.
        if (!Strings.isNullOrEmpty(label)) {
            if (!payloadBuilder.b.G()) {
                payloadBuilder.x();
            }
            RouteConfig config = (RouteConfig) payloadBuilder.b;
            config.labelCase = 4;
            config.label = label;
            hasLabel = true;
        } else {
            hasLabel = false;
        }
        RouteConfig payload;
        // Three cases: a non-empty description builds a payload that also carries the label if it
        // was written; a label alone builds a label-only payload; neither leaves payload null, and
        // then no Wrapper is added. For example, label "A" with an empty description gives a
        // payload with labelCase 4 and no description.
        if (!Strings.isNullOrEmpty(description)) {
            if (!payloadBuilder.b.G()) {
                payloadBuilder.x();
            }
            RouteConfig config = (RouteConfig) payloadBuilder.b;
            config.descriptionCase = 5;
            config.description = description;
            payload = (RouteConfig) payloadBuilder.v();
        } else if (!hasLabel) {
            payload = null;
        } else {
            payload = (RouteConfig) payloadBuilder.v();
        }
        if (payload != null) {
            // Nests the built payload inside a Wrapper, which is then stored on the route and
            // marked with its own bit in bitField0.
            bd_2 wrapperBuilder = (WrapperBuilder) Wrapper.DEFAULT_INSTANCE.q();
            if (!wrapperBuilder.b.G()) {
                wrapperBuilder.x();
            }
            Wrapper wrapper = (Wrapper) wrapperBuilder.b;
            wrapper.payload = payload;
            wrapper.bitField0 |= 1;
            if (!builder.b.G()) {
                builder.x();
            }
            Route route = (Route) builder.b;
            Wrapper builtWrapper = (Wrapper) wrapperBuilder.v();
            route.wrapper = builtWrapper;
            route.bitField0 |= 0x200;
        }
        // VISIBILITY_VISIBLE is treated as the default and never written; any other visibility is
        // stored by its number.
        if (visualElement.getVisibility() != Visibility.VISIBILITY_VISIBLE) {
            Visibility visibility = visualElement.getVisibility();
            if (!builder.b.G()) {
                builder.x();
            }
            Route route = (Route) builder.b;
            route.visibility = visibility.number;
            route.bitField0 |= 0x20;
        }
        // -1 means no index; any other value, including 0 and other negative numbers, is written
        // with its bit.
        if (visualElement.getIndex() != -1) {
            int index = visualElement.getIndex();
            if (!builder.b.G()) {
                builder.x();
            }
            Route route = (Route) builder.b;
            route.bitField0 |= 2;
            route.index = index;
        }
        // Each of the three extension values is passed to builder.E with its own descriptor only
        // when it is non-null.
        if (visualElement.getExtension() != null) {
            builder.E(ExtensionHolder.extensionDescriptor, visualElement.getExtension());
        }
        if (visualElement.getNavigationSession() != null) {
            builder.E(NavigationSession.messageInfo, visualElement.getNavigationSession());
        }
        if (visualElement.getWarning() != null) {
            builder.E(Warning.warningExtension, visualElement.getWarning());
        }
        // Adds a TripState when the element carries one or the duration is non-zero; with neither,
        // no TripState is added at all.
        if (visualElement.getTripState() != null || !duration.isZero()) {
            bd_2 tripStateBuilder;
            // Starts from the element's own TripState when there is one, and from
            // TripState.DEFAULT_INSTANCE otherwise.
            if (visualElement.getTripState() != null) {
                GeneratedMessageLite tripState = visualElement.getTripState();
                bd_2 copy = (bd_2) tripState.H(5);
                copy.z(tripState);
                tripStateBuilder = (NavConfigBuilder) copy;
            } else {
                tripStateBuilder = (NavConfigBuilder) TripState.DEFAULT_INSTANCE.q();
            }
            // A non-zero duration replaces any durationMicros taken from the element's TripState.
            // Conversion goes through whole milliseconds: 1.5 s becomes 1500 ms and then 1500000,
            // while 1500 microseconds truncates to 1 ms and is stored as 1000.
            if (!duration.isZero()) {
                // stored in microseconds
                long micros = duration.toMillis() * 1000L;
                if (!tripStateBuilder.b.G()) {
                    tripStateBuilder.x();
                }
                TripState state = (TripState) tripStateBuilder.b;
                state.bitField0 |= 0x2000;
                state.durationMicros = micros;
            }
            builder.E(TripState.tripExtension, (TripState) tripStateBuilder.v());
        }
        return builder;
    }

    /**
     * Unlike buildElementProto, this returns a finished Route that holds only the element number;
     * element must not be null, because getNumber is called on it directly.
     */
    public static Route buildIndexProto(NumberedEnum element) {
        bd_2 builder = (RouteBuilder) Route.DEFAULT_INSTANCE.q();
        int number = element.getNumber();
        if (!builder.b.G()) {
            builder.x();
        }
        Route route = (Route) builder.b;
        route.bitField0 |= 1;
        route.elementNumber = number;
        return (Route) builder.v();
    }
}
