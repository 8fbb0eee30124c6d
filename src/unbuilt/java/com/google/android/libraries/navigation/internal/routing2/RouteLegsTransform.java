/*
 * Turns a legs source into a BatchRequest. It asks the source for up to maxResults legs for the
 * travel mode and traffic setting, then attaches the overlay observer to each leg. On qualifying
 * legs it installs a badge built from the route config, a styler, the mode's k value and two
 * distances derived from the current location. It then gives the session's overlaySupplier value
 * to the source. Finally it packs the legs, a route flag, whether lookup is non-empty, the mode's
 * items and the sink into the result.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.guidance2.kc_2;
import com.google.android.libraries.navigation.internal.afl.ea_2;
import com.google.android.libraries.navigation.internal.route.ad_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.bg_2;
import com.google.android.libraries.navigation.internal.incidents.ax_2;
import com.google.android.libraries.navigation.internal.incidents.cc_2;
import com.google.android.libraries.navigation.internal.nz.at_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.zk.by;

import java.util.List;
import java.util.Map;

public final class RouteLegsTransform implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    public final NavigationSession session;
    public final ax_2 travelMode;
    public final boolean withTraffic;
    public final int maxResults;
    public final bd_2 route;
    public final com.google.android.libraries.navigation.internal.nz.ao_2 overlay;
    public final com.google.android.libraries.navigation.internal.bw.h_2 routeState;
    public final ea_2 options;
    public final Map lookup;
    public final by sink;

    public RouteLegsTransform(NavigationSession navigationSession, ax_2 travelMode, boolean withTraffic, int maxResults, bd_2 route,
            com.google.android.libraries.navigation.internal.nz.ao_2 overlay,
            com.google.android.libraries.navigation.internal.bw.h_2 routeState, ea_2 options, Map map, by sink) {
        this.session = navigationSession;
        this.travelMode = travelMode;
        this.withTraffic = withTraffic;
        this.maxResults = maxResults;
        this.route = route;
        this.overlay = overlay;
        this.routeState = routeState;
        this.options = options;
        this.lookup = map;
        this.sink = sink;
    }

    @Override
    public final Object a(Object object) {
        cc_2 legs = (cc_2) object;
        ax_2 mode = this.travelMode;
        boolean z = this.withTraffic;
        List list = (legs.f(mode, z, this.maxResults));
        bd_2 badgeConfig = this.route;
        // Read once from the route config's e and passed unchanged as the BatchRequest's third
        // argument.
        boolean routeRequestEnabled = badgeConfig.e.k(kc_2.b);
        // Never assigned afterwards; it serves only as the location when the session has no
        // locationProvider.
        com.google.android.libraries.navigation.internal.dg.o_2 underlayHandler = null;
        int i = 0;
        NavigationSession navigationSession;
        while (true) {
            navigationSession = this.session;
            int listSize = list.size();
            if (i >= listSize) {
                break;
            }
            com.google.android.libraries.navigation.internal.nz.ao_2 observer2 = this.overlay;
            com.google.android.libraries.navigation.internal.nz.o_2 leg = (com.google.android.libraries.navigation.internal.nz.o_2) list.get(i);
            // With a null overlay, legs get no observer but are still considered for badges.
            if (observer2 != null) {
                leg.n(observer2);
            }
            // Badges go only on non-transit modes with traffic on, when the route state's p flag
            // or the route config check holds, and only when the mode's l equals NONE. For
            // example, transit mode, or withTraffic false, leaves every leg without a badge.
            if (mode.b != com.google.android.libraries.navigation.internal.adb.al_2.TRANSIT && z
                    && ((((com.google.android.libraries.navigation.internal.bw.b_2) this.routeState).p || badgeConfig.x().W())
                    && mode.l.equals(com.google.android.libraries.navigation.internal.cq.i_2.NONE))) {
                bg_2 styler = (bg_2) this.options.aL(badgeConfig.W);
                // When options has nothing stored for the route config's W key, a styler built
                // from the route config itself is used.
                if (styler == null) {
                    styler = new ad_2(badgeConfig);
                }
                com.google.android.libraries.navigation.internal.nd.a_2 mapContext = navigationSession.mapContext;
                float f = mode.k;
                com.google.android.libraries.navigation.internal.dg.o_2 location = underlayHandler;
                // The location is read again from the provider for each qualifying leg, not once
                // per call.
                com.google.android.libraries.navigation.internal.dg.p_2 provider = navigationSession.locationProvider;
                if (provider != null) {
                    location = provider.d();
                }
                double d = com.google.android.libraries.navigation.internal.dv.s_2.a(location, badgeConfig, 0.0);
                double d2 = 0.0;
                // The second distance stays 0 unless the location passes y() and the magnitude of
                // f exceeds a threshold. The threshold is 1, or min(1, h()) when z() holds. With
                // h() = 0.4 and f = 0.5, 0.5 > 0.4, so d2 = 0.5 × q().e(); with f = 0.3, d2 stays
                // 0.
                if (location != null && location.y()) {
                    float d3 = 1.0f;
                    if (location.z()) {
                        d3 = Math.min(1.0f, location.h());
                    }
                    float f2 = location.f;
                    if (Math.abs(f2) > d3) {
                        d2 = f2 * location.q().e();
                    }
                }
                // A NaN value falls back to the lowest float value and drops the extra offset.
                if (Double.isNaN(d)) {
                    d = -3.4028234663852886E38;
                    d2 = 0.0;
                }
                leg.b(new com.google.android.libraries.navigation.internal.dv.s_2(badgeConfig, styler, f, mapContext, d, d2));
            }
            i++;
        }
        Map map = this.lookup;
        navigationSession = (NavigationSession) this.session;
        // The supplier is asked once per call, after all legs are processed, and its value is
        // given to the legs source before the BatchRequest is built.
        Object headToHeadView = navigationSession.overlaySupplier.a();
        at_2 headToHeadView2 = (at_2) headToHeadView;
        legs.e(headToHeadView2);
        boolean isValidAccuracy = false;
        // An empty lookup map gives false, and one or more entries gives true.
        if (!map.isEmpty()) {
            isValidAccuracy = true;
        }
        by sink = this.sink;
        er_2 legList = er_2.o(list);
        List modeItems = mode.m;
        er_2 immutableList = er_2.o(modeItems);
        return new BatchRequest(legs, legList, routeRequestEnabled, isValidAccuracy, immutableList, sink);
    }
}
