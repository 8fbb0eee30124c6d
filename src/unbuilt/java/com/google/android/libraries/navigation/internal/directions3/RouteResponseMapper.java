/*
 * Maps a RouteResponse to a RouteResult. A status other than OKAY gives NO_ROUTES_FOUND with no
 * routes set. OKAY gives SUCCESS with routes extracted from the response's badge config. In both
 * cases the response status is kept as routeData.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.route.BaseIndexedKey;
import com.google.android.libraries.navigation.internal.engine.RouteResponse;
import com.google.android.libraries.navigation.internal.proto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.routes.RouteStatus;
import com.google.android.libraries.navigation.internal.yg.aa_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class RouteResponseMapper implements aa_2 {

    @Override
    public final Object a(Object routeResponse) {
        // Any input that is not a RouteResponse throws ClassCastException here.
        RouteResponse response = (RouteResponse) routeResponse;
        RouteResult routeResult;
        // A null status also differs from OKAY and is mapped to NO_ROUTES_FOUND.
        if (response.status != ResponseStatus.OKAY) {
            RouteResultBuilder builder  = new RouteResultBuilder();
            builder.status = RouteStatus.NO_ROUTES_FOUND;
            builder.routeData = response.status;
            routeResult = new RouteResult(builder);
        } else {
            RouteResultBuilder builder = new RouteResultBuilder();
            builder.status = RouteStatus.SUCCESS;
            BadgeConfig config = response.badgeConfig;
            as_2.q(config);
            builder.routes = BaseIndexedKey.extractRoutes(config);
            builder.routeData = response.status;
            routeResult = new RouteResult(builder);
        }

        return routeResult;
    }
}
