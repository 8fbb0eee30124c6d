/*
 * Builds a ServiceStatus message for a legend style from a Guidance and a BadgeConfig. A full
 * result is assembled only when bits 1 and 2 of guidance.kind are both set and badgeConfig yields
 * a point for the measurement's precision; otherwise ServiceStatus.defaultInstance comes back. The
 * full result nests a RequestHeader that carries a DefaultMarker under
 * ExtensionDescriptors.prefsExtension, a RouteStep holding the pixel point with CENTER alignment,
 * and a state of 1. The method is synchronized, so concurrent calls on one instance run one at a
 * time.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ob.ProtoConverters;
import com.google.android.libraries.navigation.internal.guidance2.Guidance;
import com.google.android.libraries.navigation.internal.guidance2.Marker;
import com.google.android.libraries.navigation.internal.guidance2.Measurement;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.messages5.DefaultMarker;
import com.google.android.libraries.navigation.internal.messages5.DefaultMarkerBuilder;
import com.google.android.libraries.navigation.internal.messages5.ExtensionDescriptors;
import com.google.android.libraries.navigation.internal.messages5.LatLng2;
import com.google.android.libraries.navigation.internal.messages5.ListMessage;
import com.google.android.libraries.navigation.internal.messages5.RequestHeader;
import com.google.android.libraries.navigation.internal.messages5.RequestHeaderBuilder;
import com.google.android.libraries.navigation.internal.messages5.ResponseStatus;
import com.google.android.libraries.navigation.internal.messages5.ResponseStatusBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;
import com.google.android.libraries.navigation.internal.messages5.RouteStep;
import com.google.android.libraries.navigation.internal.messages5.RouteStepBuilder;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;

public final class LegendStyleBuilder {
    public final synchronized ServiceStatus buildLegendStyle(Guidance guidance, BadgeConfig badgeConfig) {
        // Both bits must be present: kind 3 or 7 proceeds, while kind 1 or kind 2 alone falls
        // through to the default instance.
        if ((guidance.kind & 1) != 0 && (guidance.kind & 2) != 0) {
            // A null style falls back to Measurement.defaultInstance, so precision can always be
            // read.
            Measurement measurement = (guidance.style == null ? Measurement.defaultInstance : guidance.style);
            IntPoint pixelCoordinates = badgeConfig.getPoint(measurement.precision);

            // With no pixel point the empty default message is returned, not a message with a
            // partial route step.
            if (pixelCoordinates == null)
                return ServiceStatus.defaultInstance;

            RequestHeaderBuilder headerBuilder = (RequestHeaderBuilder) RequestHeader.defaultInstance.q();

            bj_2 prefsExtension = ExtensionDescriptors.prefsExtension;

            bd_2 markerBuilder = (DefaultMarkerBuilder) DefaultMarker.defaultInstance.q();

            Marker marker = guidance.marker;
            Marker actualMarker = (marker == null ? Marker.DEFAULT_INSTANCE : marker);

            LatLng2 markerLevel = LatLng2.fromNumber(actualMarker.level);
            // When fromNumber yields null for the marker's level, LEGEND_STYLE_UNDEFINED is used
            // instead, so legendStyle.number below is never read from null.
            LatLng2 legendStyle = (markerLevel == null ? LatLng2.LEGEND_STYLE_UNDEFINED : markerLevel);

            // The same G()/x() guard comes before every direct write to a builder's b field in
            // this method; keep it in front of any new field write.
            if (!markerBuilder.b.G()) {
                markerBuilder.x();
            }

            int legendStyleValue = legendStyle.number;
            DefaultMarker defaultMarker = (DefaultMarker) markerBuilder.b;
            // Each field write is paired with its bit in bitField0: 0x1 for value here, then 0x1,
            // 0x8 and 0x80 for responseStatus, routeStep and state on ServiceStatus, and 0x1 and
            // 0x2 for route and mode on RouteStep.
            defaultMarker.bitField0 |= 0x1;
            defaultMarker.value = legendStyleValue;

            DefaultMarker defaultMarker2 = (DefaultMarker) markerBuilder.v();

            // The finished marker is attached to the header under prefsExtension.
            headerBuilder.E(prefsExtension, defaultMarker2);

            RequestHeader requestHeader = (RequestHeader) headerBuilder.v();

            bd_2 responseBuilder = (RouteSink) ServiceStatus.defaultInstance.q();

            ResponseStatusBuilder statusBuilder = (ResponseStatusBuilder) ResponseStatus.defaultInstance.q();

            statusBuilder.setRequestHeader(requestHeader);

            ResponseStatus responseStatus = (ResponseStatus) statusBuilder.v();

            if (!responseBuilder.b.G()) {
                responseBuilder.x();
            }

            ServiceStatus serviceStatus = (ServiceStatus) responseBuilder.b;

            // getClass() serves as a null check: a null responseStatus throws NullPointerException
            // before it is stored.
            responseStatus.getClass();
            serviceStatus.responseStatus = responseStatus;
            serviceStatus.bitField0 |= 0x1;

            bd_2 routeBuilder = (RouteStepBuilder) RouteStep.defaultInstance.q();

            ListMessage routePixelProto = ProtoConverters.toPixelProto(pixelCoordinates);

            if (!routeBuilder.b.G()) {
                routeBuilder.x();
            }

            RouteStep routeStep = (RouteStep) routeBuilder.b;

            routePixelProto.getClass();
            routeStep.route = routePixelProto;
            routeStep.bitField0 |= 0x1;

            // The step's mode is always Alignment.CENTER's number.
            int alignmentValue = Alignment.CENTER.number;

            if (!routeBuilder.b.G()) {
                routeBuilder.x();
            }
            RouteStep routeStep2 = (RouteStep) routeBuilder.b;

            routeStep2.mode = alignmentValue;
            routeStep2.bitField0 |= 0x2;

            if (!responseBuilder.b.G()) {
                responseBuilder.x();
            }
            ServiceStatus serviceStatus2 = (ServiceStatus) responseBuilder.b;

            RouteStep routeStep3 = (RouteStep) routeBuilder.v();

            routeStep3.getClass();
            serviceStatus2.routeStep = routeStep3;
            serviceStatus2.bitField0 |= 0x8;

            if (!responseBuilder.b.G()) {
                responseBuilder.x();
            }

            ServiceStatus serviceStatus3 = (ServiceStatus) responseBuilder.b;
            serviceStatus3.bitField0 |= 0x80;
            // state is fixed at 1 for every fully built result.
            serviceStatus3.state = 1;
            return (ServiceStatus) responseBuilder.v();
        } else {
            return ServiceStatus.defaultInstance;
        }
    }
}
