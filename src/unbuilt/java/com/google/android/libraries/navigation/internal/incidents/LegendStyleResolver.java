/*
 * Resolves route polyline styles per RouteKind for four style families (plain, stop-and-go, slow
 * and consumed) and maps a guidance Step to a LegendStyle. Each family is a map plus a fallback
 * handle. The getters consult those maps, and applyTo registers only the four fallback handles
 * with a RendererFactory. createRenderer builds a StyledRouteRenderer whose StyleSelector2 calls
 * back into this same instance. The maps are stored as given, not copied, so later changes to them
 * show up in lookups.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.guidance2.Range;
import com.google.android.libraries.navigation.internal.guidance2.RouteKind;
import com.google.android.libraries.navigation.internal.guidance2.Step;
import com.google.android.libraries.navigation.internal.messages5.LegendStyle;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.yk.j_2;

import java.util.Map;

public class LegendStyleResolver implements StyleResolver {
    private static final j_2 logger = j_2.e("com.google.android.libraries.navigation.internal.cq.cf");
    /**
     * Public aliases of LegendStyle constants so other classes can name them through this
     * resolver.
     */
    public static final LegendStyle primaryRouteStyle = LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE;
    public static final LegendStyle primaryRouteStopAndGoStyle = LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_STOP_AND_GO;
    public static final LegendStyle primaryRouteSlowStyle = LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_SLOW;
    public static final LegendStyle primaryRouteInactiveStyle = LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE;
    public static final LegendStyle primaryRouteInactiveStopAndGoStyle = LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE_STOP_AND_GO;
    public static final LegendStyle primaryRouteInactiveSlowStyle = LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE_SLOW;
    public static final LegendStyle secondaryRouteStyle = LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE;
    public static final LegendStyle secondaryRouteStopAndGoStyle = LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE_STOP_AND_GO;
    public static final LegendStyle secondaryRouteSlowStyle = LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE_SLOW;
    public static final LegendStyle primaryRouteConsumedStyle = LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED;
    public static final LegendStyle primaryRouteConsumedStopAndGoStyle = LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED_STOP_AND_GO;
    public static final LegendStyle primaryRouteConsumedSlowStyle = LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED_SLOW;
    /**
     * Raw map from RouteKind to ResourceHandle. Values are cast only on lookup, so a value of
     * another type fails with ClassCastException only when its key is asked for.
     */
    private final Map primaryStyles;
    private final ResourceHandle primaryDefault;
    private final Map stopAndGoStyles;
    private final ResourceHandle stopAndGoDefault;
    private final Map slowStyles;
    private final ResourceHandle slowDefault;
    private final Map consumedStyles;
    private final ResourceHandle consumedDefault;

    /**
     * Arguments come in map/fallback pairs in the order plain, stop-and-go, slow, consumed.
     * StyleLoadCallback2 passes them in this same order, so swapping two pairs would swap the
     * styles that get drawn.
     */
    public LegendStyleResolver(Map map, ResourceHandle resourceHandle, Map map2, ResourceHandle resourceHandle2, Map map3, ResourceHandle resourceHandle3, Map map4, ResourceHandle resourceHandle4) {
        this.primaryStyles = map;
        this.primaryDefault = resourceHandle;
        this.stopAndGoStyles = map2;
        this.stopAndGoDefault = resourceHandle2;
        this.slowStyles = map3;
        this.slowDefault = resourceHandle3;
        this.consumedStyles = map4;
        this.consumedDefault = resourceHandle4;
    }

    @Override
    public final void applyTo(RendererFactory rendererFactory) {
        rendererFactory.register(this.primaryDefault);
        rendererFactory.register(this.stopAndGoDefault);
        rendererFactory.register(this.slowDefault);
        rendererFactory.register(this.consumedDefault);
    }

    @Override
    public final PolylineRenderer createRenderer(StyleParams styleParams) {
        // The selector wraps this resolver, so styles chosen during rendering come from the
        // getters below.
        return new StyledRouteRenderer(this, styleParams.styleSet, styleParams.pathSampler, new StyleSelector2(styleParams.rendererFactory, this));
    }

    @Override
    public final ResourceHandle getConsumedStyle(RouteKind routeKind) {
        // containsKey is tested instead of null-checking get, so a RouteKind explicitly mapped to
        // null yields null rather than the fallback. A kind absent from the map yields
        // consumedDefault.
        return this.consumedStyles.containsKey(routeKind) ? (ResourceHandle) this.consumedStyles.get(routeKind) : this.consumedDefault;
    }

    @Override
    public final ResourceHandle getPrimaryStyle(RouteKind routeKind) {
        return this.primaryStyles.containsKey(routeKind) ? (ResourceHandle) this.primaryStyles.get(routeKind) : this.primaryDefault;
    }

    @Override
    public final ResourceHandle getStopAndGoStyle(RouteKind routeKind) {
        return this.stopAndGoStyles.containsKey(routeKind) ? (ResourceHandle) this.stopAndGoStyles.get(routeKind) : this.stopAndGoDefault;
    }

    @Override
    public final ResourceHandle getSlowStyle(RouteKind routeKind) {
        return this.slowStyles.containsKey(routeKind) ? (ResourceHandle) this.slowStyles.get(routeKind) : this.slowDefault;
    }

    @Override
    public final LegendStyle getLegendStyle(Step step) {
        // A step with no range is read as Range.DEFAULT_INSTANCE, so the lookup below never
        // dereferences null.
        Range range = step.range;
        if (range == null) {
            range = Range.DEFAULT_INSTANCE;
        }
        // The range's maxMeters is treated as a LegendStyle number. fromNumber returns null when
        // no constant matches, and that null is folded into LEGEND_STYLE_UNDEFINED.
        LegendStyle legendStyle = LegendStyle.fromNumber(range.maxMeters);
        if (legendStyle == null) {
            legendStyle = LegendStyle.LEGEND_STYLE_UNDEFINED;
        }
        // UNDEFINED is never returned. For example, a maxMeters with no matching constant goes
        // from null to UNDEFINED to LEGEND_STYLE_JAMCIDENT_PRIMARY_ROUTE, while a matching number
        // returns its own constant.
        return legendStyle == LegendStyle.LEGEND_STYLE_UNDEFINED ? LegendStyle.LEGEND_STYLE_JAMCIDENT_PRIMARY_ROUTE : legendStyle;
    }
}
