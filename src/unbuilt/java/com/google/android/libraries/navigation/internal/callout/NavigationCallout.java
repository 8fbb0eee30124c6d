/*
 * Builds a navigation callout for one route leg. The constructor assembles a scoring chain and a
 * CalloutPlacement at the leg's callout point. build() fills a binder from an IconCache's styles
 * and bitmap and turns the bound message into a ServiceStatus. The chain combines type presence,
 * an optional label scorer, overlap, bounds, route containment, weighted obstacle, route-segment,
 * anchor and generic overlap scorers, with a position tie-breaker. isManeuverType checks a leg's
 * maneuver against a fixed set of maneuver kinds.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ny.Binder2;
import com.google.android.libraries.navigation.internal.ny.WrappedAccessor;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.od.CalloutSettings;
import com.google.android.libraries.navigation.internal.placement.DecorationType;
import com.google.android.libraries.navigation.internal.placement.LabelQueue;
import com.google.android.libraries.navigation.internal.placement.OverlapSumScorer;
import com.google.android.libraries.navigation.internal.placement.PathFinderBuilder;
import com.google.android.libraries.navigation.internal.placement.PositionAnchorScorer;
import com.google.android.libraries.navigation.internal.placement.RouteContainmentScorer;
import com.google.android.libraries.navigation.internal.placement.RouteSegmentScorer;
import com.google.android.libraries.navigation.internal.placement.TypePresenceScorer;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.route.RouteLegSource;
import com.google.android.libraries.navigation.internal.travel.TravelMode;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;

public final class NavigationCallout extends CalloutBase {
    public final CalloutPlacement layout;
    /**
     * Ten maneuver kinds: turns, name changes, U-turns, both ramp kinds, forks, both ferry kinds
     * and two roundabout variants.
     */
    private static final fu_2 MANEUVER_TYPES = fu_2.s(com.google.android.libraries.navigation.internal.zv.Maneuver.TURN, com.google.android.libraries.navigation.internal.zv.Maneuver.NAME_CHANGE, com.google.android.libraries.navigation.internal.zv.Maneuver.UTURN, com.google.android.libraries.navigation.internal.zv.Maneuver.ON_RAMP, com.google.android.libraries.navigation.internal.zv.Maneuver.OFF_RAMP, com.google.android.libraries.navigation.internal.zv.Maneuver.FORK, new com.google.android.libraries.navigation.internal.zv.Maneuver[]{com.google.android.libraries.navigation.internal.zv.Maneuver.FERRY, com.google.android.libraries.navigation.internal.zv.Maneuver.FERRY_TRAIN, com.google.android.libraries.navigation.internal.zv.Maneuver.ROUNDABOUT_EXIT, com.google.android.libraries.navigation.internal.zv.Maneuver.ROUNDABOUT_ENTER_AND_EXIT});
    public static final fu_2 TRAVEL_MODES = fu_2.p(TravelMode.DRIVE, TravelMode.TWO_WHEELER);
    public final boolean compact;

    public NavigationCallout(BadgeConfig badgeConfig, RouteLegSource routeLegSource, RouteLeg2 routeLeg, Rect rect, String str, boolean compact, ExperimentConfig experimentConfig, CalloutSettings calloutSettings) {
        super(badgeConfig, routeLeg, str, calloutSettings);
        LabelScorer labelScorer;
        this.compact = compact;
        LabelQueue labelQueue = new LabelQueue();
        TypePresenceScorer typePresenceScorer = new TypePresenceScorer(DecorationType.NAVIGATION_SEARCH_RESULT);
        // In compact mode the label scorer is left out of the chain entirely rather than added
        // with a low weight.
        if (compact) {
            labelScorer = null;
        } else {
            labelScorer = new LabelScorer();
        }
        OverlapSumScorer overlapSumScorer = new OverlapSumScorer();
        // The bounds scorer gets the passed rectangle and the badge's own bounds as a one-element
        // list; the overlap scorer gets the badge obstacles and this leg.
        BoundsOverlapScorer boundsOverlapScorer = new BoundsOverlapScorer(rect, er_2.o(badgeConfig.getBounds()));
        OverlapScorer overlapScorer = new OverlapScorer(er_2.p(badgeConfig.obstacles), routeLeg);
        // The route-segment scorer uses the badge polyline both as its path and as a one-element
        // list, with 0 for both numeric parameters.
        RouteSegmentScorer routeSegmentScorer = new RouteSegmentScorer(badgeConfig.polyline, er_2.q(badgeConfig.polyline), 0.0f, 0.0f);
        AnchorScorer anchorScorer = new AnchorScorer(routeLeg, badgeConfig.polyline);
        com.google.android.libraries.navigation.internal.placement.OverlapScorer overlapScorer2 = new com.google.android.libraries.navigation.internal.placement.OverlapScorer();
        PositionAnchorScorer positionAnchorScorer = new PositionAnchorScorer();
        RouteContainmentScorer routeContainmentScorer = new RouteContainmentScorer();
        PathFinderBuilder pathFinderBuilder = new PathFinderBuilder();
        pathFinderBuilder.add(typePresenceScorer);
        if (labelScorer != null) {
            pathFinderBuilder.add(labelScorer);
        }
        pathFinderBuilder.add(overlapSumScorer);
        pathFinderBuilder.add(boundsOverlapScorer);
        pathFinderBuilder.addWithThreshold(0, routeContainmentScorer, 0.5f);
        // The weighted entries put route-segment fit at 500, obstacle overlap at 100, and anchor
        // and generic overlap at 10 each.
        pathFinderBuilder.addWeighted(100, overlapScorer);
        pathFinderBuilder.addWeighted(500, routeSegmentScorer);
        pathFinderBuilder.addWeighted(10, anchorScorer);
        pathFinderBuilder.addWeighted(10, overlapScorer2);
        pathFinderBuilder.addTieBreaker(1, positionAnchorScorer);
        // Falls back to the leg's own point when the source gives no callout point for this leg.
        IntPoint legPoint = routeLegSource.getCalloutPoint(routeLeg);
        this.layout = new CalloutPlacement(legPoint == null ? routeLeg.point : legPoint, labelQueue, pathFinderBuilder.build());
    }

    /**
     * Plain membership test against MANEUVER_TYPES; any maneuver kind outside that set returns
     * false.
     */
    public static boolean isManeuverType(RouteLeg2 routeLeg) {
        return MANEUVER_TYPES.contains(routeLeg.maneuverType);
    }

    /**
     * Fetches the callout style, title style and leg bitmap from the cache and binds them through
     * CalloutBase.populate with the cache's fallback bitmap. The bound message is then passed
     * through a builder created from it, and the built result is returned as a ServiceStatus.
     */
    public final ServiceStatus build(IconCache iconCache) {
        ResourceHandle calloutStyle = iconCache.getCalloutStyle();
        ResourceHandle titleStyle = iconCache.getTitleStyle();
        ResourceHandle bitmapFor = iconCache.getBitmapFor(this.leg);
        Binder2 binder = Binder2.create(calloutStyle);
        super.populate(binder, calloutStyle, titleStyle, bitmapFor, iconCache.fallbackBitmap);
        bk_2 message = ((WrappedAccessor) binder).getMessage();
        // When binding produced no message, callers get null rather than an empty status.
        if (message == null) {
            return null;
        }
        bd_2 messageBuilder = (bd_2) message.H(5);
        messageBuilder.z(message);
        return (ServiceStatus) ((RouteSink) messageBuilder).v();
    }
}
