/*
 * Picks the ResourceHandle for a TrafficSegment. A defined LegendStyle on the segment is resolved
 * through the RendererFactory; otherwise the StyleResolver supplies a style for the segment's
 * RouteKind.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.guidance2.RouteKind;
import com.google.android.libraries.navigation.internal.messages5.LegendStyle;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class StyleSelector2 implements RouteStyleResolver {
    private final RendererFactory renderer;
    public final StyleResolver resolver;

    public StyleSelector2(RendererFactory rendererFactory, StyleResolver styleResolver) {
        this.renderer = rendererFactory;
        this.resolver = styleResolver;
    }

    @Override
    public final ResourceHandle resolveStyle(SegmentDescriptor segmentDescriptor) {
        // The cast throws ClassCastException for any descriptor that is not a TrafficSegment.
        TrafficSegment trafficSegment = (TrafficSegment) segmentDescriptor;
        RouteKind routeKind = (RouteKind) trafficSegment.kind.f();
        as_2.q(routeKind);
        LegendStyle legendStyle = trafficSegment.legendStyle;
        as_2.q(legendStyle);
        if (legendStyle != LegendStyle.LEGEND_STYLE_UNDEFINED) {
            return this.renderer.styleFor(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED_JAMCIDENT);
        }
        return this.resolver.getConsumedStyle(routeKind);
    }

    @Override
    public final ResourceHandle resolveStyleWithFlags(SegmentDescriptor segmentDescriptor, boolean z, boolean z2) {
        TrafficSegment trafficSegment = (TrafficSegment) segmentDescriptor;
        RouteKind routeKind = (RouteKind) trafficSegment.kind.f();
        as_2.q(routeKind);
        LegendStyle legendStyle = trafficSegment.legendStyle;
        as_2.q(legendStyle);
        if (legendStyle != LegendStyle.LEGEND_STYLE_UNDEFINED) {
            return this.renderer.styleFor(legendStyle);
        }
        // Trace: z2 false gives the slow style; z2 true with z true gives the primary style; z2
        // true with z false gives the stop-and-go style.
        return z2 ? z ? this.resolver.getPrimaryStyle(routeKind) : this.resolver.getStopAndGoStyle(routeKind) : this.resolver.getSlowStyle(routeKind);
    }
}
