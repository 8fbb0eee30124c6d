/*
 * Builds a b_2 request message with fixed defaults and, when category details are given, a point
 * and a tilt taken from them. Fields are written through builders. Each write is preceded by the
 * G() check and the x() call on the builder, and each field that is set also sets its bit in the
 * message's b. The defaults are viewport d = 0, extent 1000 by 1000, and f = 20.
 */
package com.google.android.libraries.navigation.internal.ti;

import com.google.android.libraries.navigation.internal.geometryproto.a_2;
import com.google.android.libraries.navigation.internal.geometryproto.b_2;
import com.google.android.libraries.navigation.internal.geometryproto.c_2;
import com.google.android.libraries.navigation.internal.geometryproto.d_2;
import com.google.android.libraries.navigation.internal.geometryproto.g_2;
import com.google.android.libraries.navigation.internal.geometryproto.h_2;
import com.google.android.libraries.navigation.internal.geometryproto.i_2;
import com.google.android.libraries.navigation.internal.geometryproto.j_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.dg.o_2;

public final class RouteRequestBuilder {
    /**
     * categoryDetails may be null; the point field c then stays unset and the viewport has no c
     * value.
     */
    public static b_2 buildRouteRequest(o_2 categoryDetails) {
        bd_2 createBuilder = (a_2) b_2.a.q();
        bd_2 viewportBuilder = (g_2) h_2.a.q();
        // This check-then-x guard runs before every write to a builder's b, and any new write
        // added here should keep it.
        if (!viewportBuilder.b.G()) viewportBuilder.x();
        h_2 viewport = (h_2) viewportBuilder.b;
        // Bit 2 marks d as set; h_2.b is then called on the same message.
        viewport.b |= 2;
        viewport.d = 0.0f;
        if (!viewportBuilder.b.G()) viewportBuilder.x();
        h_2.b((h_2) viewportBuilder.b);
        if (!createBuilder.b.G()) createBuilder.x();
        b_2 route2 = (b_2) createBuilder.b;
        route2.d = (h_2) viewportBuilder.v();
        route2.b |= 2;
        bd_2 extentBuilder = (i_2) j_2.a.q();
        if (!extentBuilder.b.G()) extentBuilder.x();
        j_2 extent = (j_2) extentBuilder.b;
        // Bits 1 and 2 mark c and d, and both are set to 1000.
        extent.b |= 1;
        extent.c = 1000;
        if (!extentBuilder.b.G()) extentBuilder.x();
        j_2 extent2 = (j_2) extentBuilder.b;
        extent2.b |= 2;
        extent2.d = 1000;
        if (!createBuilder.b.G()) createBuilder.x();
        b_2 route3 = (b_2) createBuilder.b;
        route3.e = (j_2) extentBuilder.v();
        route3.b |= 4;
        if (!createBuilder.b.G()) createBuilder.x();
        b_2 route4 = (b_2) createBuilder.b;
        // Bit 8 marks f. On b_2 the bits used are 1 for c, 2 for d, 4 for e and 8 for f.
        route4.b |= 8;
        route4.f = 20.0f;
        if (categoryDetails != null) {
            bd_2 createBuilder2 = (c_2) d_2.a.q();
            if (!createBuilder2.b.G()) createBuilder2.x();
            d_2 point = (d_2) createBuilder2.b;
            point.b |= 2;
            // The point takes categoryDetails.b into d, c into c and e into e, setting bits 2, 1
            // and 4.
            point.d = categoryDetails.b;
            if (!createBuilder2.b.G()) createBuilder2.x();
            double d = categoryDetails.c;
            d_2 point2 = (d_2) createBuilder2.b;
            point2.b |= 1;
            point2.c = d;
            double d2 = categoryDetails.e;
            if (!createBuilder2.b.G()) createBuilder2.x();
            d_2 point3 = (d_2) createBuilder2.b;
            point3.b |= 4;
            point3.e = d2;
            if (!createBuilder.b.G()) createBuilder.x();
            b_2 route5 = (b_2) createBuilder.b;
            route5.c = (d_2) createBuilder2.v();
            route5.b |= 1;
            // The viewport is read back from the message being built, so it carries the d value
            // set above.
            bk_2 viewport2 = ((b_2) createBuilder.b).d;
            if (viewport2 == null) viewport2 = h_2.a;
            // Copy the existing viewport into a new builder so only the tilt changes.
            bd_2 viewportBuilder2 = (bd_2) viewport2.H(5);
            viewportBuilder2.z(viewport2);
            bd_2 viewportBuilder3 = (g_2) viewportBuilder2;
            // Only field c is set on the copy. With bit 1 added, the viewport's b has bits 1 and
            // 2, value 3.
            float tiltValue = categoryDetails.f();
            if (!viewportBuilder3.b.G()) viewportBuilder3.x();
            h_2 viewport3 = (h_2) viewportBuilder3.b;
            viewport3.b |= 1;
            viewport3.c = tiltValue;
            h_2 viewport4 = (h_2) viewportBuilder3.v();
            if (!createBuilder.b.G()) createBuilder.x();
            b_2 route6 = (b_2) createBuilder.b;
            // Replaces the viewport stored earlier; bit 2 is already set, so the OR leaves b
            // unchanged.
            route6.d = viewport4;
            route6.b |= 2;
        }
        return (b_2) createBuilder.v();
    }
}
