/*
 * Static helpers that edit the details message stored in field d of a route builder's message. a
 * appends list items to the details' repeated field g. b sets the details' field c from a mapped
 * value only when it is not already marked set. Both copy the current details (or the default
 * instance) into a builder, change it, build it, store it back in route.d and set presence bit 2
 * in route.b.
 */
package com.google.android.libraries.navigation.internal.pb;

import com.google.android.libraries.navigation.internal.ado.bd_2;

import java.util.List;

public final class c_2 {
    /**
     * Constant 0, assigned in the static block.
     */
    public static final int a;

    static {
        a = 0;
        com.google.android.libraries.navigation.internal.ack.hc_2 defaultValue = com.google.android.libraries.navigation.internal.ack.hc_2.a;
    }

    public static void a(com.google.android.libraries.navigation.internal.act.c_2 routeBuilder, List list) {
        // An empty list leaves the builder untouched, including the presence bit of d.
        if (list.isEmpty()) {
            return;
        }
        com.google.android.libraries.navigation.internal.ado.bk_2 details = ((com.google.android.libraries.navigation.internal.act.d_2) routeBuilder.b).d;
        if (details == null) {
            // Missing details fall back to the default instance, so the copy starts with no fields
            // set.
            details = com.google.android.libraries.navigation.internal.act.h_2.a;
        }
        // Copies the current details into a new builder.
        bd_2 builder = (bd_2) details.H(5);
        builder.z(details);
        bd_2 detailsBuilder = (com.google.android.libraries.navigation.internal.act.g_2) builder;
        // This x() call when G() is false comes before every direct field write, here and in the
        // route and details builders below.
        if (!detailsBuilder.b.G()) {
            detailsBuilder.x();
        }
        com.google.android.libraries.navigation.internal.act.h_2 detailsMessage = (com.google.android.libraries.navigation.internal.act.h_2) detailsBuilder.b;
        com.google.android.libraries.navigation.internal.ado.cb_2 items = detailsMessage.g;
        // When c() is false the list is replaced by y(items) before items are appended into it.
        if (!items.c()) {
            detailsMessage.g = com.google.android.libraries.navigation.internal.ado.bk_2.y(items);
        }
        // Appends every element of list to g, after any items already there.
        com.google.android.libraries.navigation.internal.ado.b_2.n(list, detailsMessage.g);
        if (!routeBuilder.b.G()) {
            routeBuilder.x();
        }
        com.google.android.libraries.navigation.internal.act.d_2 route = (com.google.android.libraries.navigation.internal.act.d_2) routeBuilder.b;
        com.google.android.libraries.navigation.internal.act.h_2 built = (com.google.android.libraries.navigation.internal.act.h_2) detailsBuilder.v();
        // getClass() throws NullPointerException if the build returned null, before d is assigned.
        built.getClass();
        route.d = built;
        // Bit 2 of route.b marks d as present.
        route.b |= 2;
    }

    public static void b(com.google.android.libraries.navigation.internal.act.c_2 routeBuilder, int value) {
        // adj.b_2.a maps the raw value; a result of 0 means nothing is written.
        int mapped = com.google.android.libraries.navigation.internal.adj.b_2.a(value);
        if (mapped != 0) {
            com.google.android.libraries.navigation.internal.ado.bk_2 message = routeBuilder.b;
            com.google.android.libraries.navigation.internal.act.h_2 current = ((com.google.android.libraries.navigation.internal.act.d_2) message).d;
            // Writes only when bit 1 of the details' b is clear, so the first value set is kept
            // and later calls do nothing.
            if (((current == null ? com.google.android.libraries.navigation.internal.act.h_2.a : current).b & 1) == 0) {
                com.google.android.libraries.navigation.internal.ado.bk_2 details = ((com.google.android.libraries.navigation.internal.act.d_2) message).d;
                if (details == null) {
                    details = com.google.android.libraries.navigation.internal.act.h_2.a;
                }
                bd_2 builder = (bd_2) details.H(5);
                builder.z(details);
                bd_2 detailsBuilder = (com.google.android.libraries.navigation.internal.act.g_2) builder;
                if (!detailsBuilder.b.G()) {
                    detailsBuilder.x();
                }
                com.google.android.libraries.navigation.internal.act.h_2 detailsMessage = (com.google.android.libraries.navigation.internal.act.h_2) detailsBuilder.b;
                // Stores mapped - 1; for example, mapped 3 is stored as 2. Bit 1 then marks c as
                // set.
                detailsMessage.c = mapped - 1;
                detailsMessage.b |= 1;
                if (!routeBuilder.b.G()) {
                    routeBuilder.x();
                }
                com.google.android.libraries.navigation.internal.act.d_2 route = (com.google.android.libraries.navigation.internal.act.d_2) routeBuilder.b;
                com.google.android.libraries.navigation.internal.act.h_2 built = (com.google.android.libraries.navigation.internal.act.h_2) detailsBuilder.v();
                built.getClass();
                route.d = built;
                route.b |= 2;
            }
        }
    }
}
