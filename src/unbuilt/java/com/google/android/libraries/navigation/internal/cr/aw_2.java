/*
 * Chooses a numeric element id for a route callout. When that id is not -1, it builds an n_2
 * message holding the id and the route's token and passes it, with the sink, to c_2.f. The id
 * comes from a chain of checks: on the route, on the labels derived from the style, on an item
 * scan of the style's anchor route and, in detailed mode, on the first non-default traffic segment
 * of the bicycle details. The first check that holds picks one of the k_2 elements.
 */
package com.google.android.libraries.navigation.internal.cr;

import android.content.Context;

import com.google.android.libraries.navigation.internal.messages5.dw_2;
import com.google.android.libraries.navigation.internal.guidance2.ch_2;
import com.google.android.libraries.navigation.internal.guidance2.cu;
import com.google.android.libraries.navigation.internal.guidance2.cx_2;
import com.google.android.libraries.navigation.internal.acu.ia$a;
import com.google.android.libraries.navigation.internal.guidance2.kc_2;
import com.google.android.libraries.navigation.internal.route.cb_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.protos.cd_2;

import java.util.Iterator;

public final class aw_2 extends g_2 {
    public aw_2(com.google.android.libraries.navigation.internal.aep.a_2 provider,
            com.google.android.libraries.navigation.internal.bm.b_2 model, Context context,
            com.google.android.libraries.navigation.internal.ii.c_2 clock,
            com.google.android.libraries.navigation.an_2 navigator,
            com.google.android.libraries.navigation.internal.gn.h_2 handler,
            com.google.android.libraries.navigation.internal.go.d_2 dispatcher) {
        super(provider, model, context, dispatcher, clock);
    }

    /** Picks the visual element for the callout and reports it together with the route's token. */
    @Override
    public final void b(d_2 style, dw_2 sink, boolean detailed, com.google.android.libraries.navigation.internal.bs.bd_2 route) {
        // The style must be an i_2, or the cast throws. Its b, h and k fields feed the label list,
        // and its b field also supplies the anchor route and bicycle details used below.
        i_2 styleImpl = (i_2) style;
        er_2 labels = a(styleImpl.b, styleImpl.h, styleImpl.k);
        int elementId;
        // First rule: when route.e.k(kc_2.b) holds, element n is used and none of the later checks
        // run.
        if (route.e.k(kc_2.b)) {
            elementId = ((com.google.android.libraries.navigation.internal.aee.a_2) com.google.android.libraries.navigation.internal.aef.k_2.n).a;
        } else {
            // Second rule: labels carrying ch_2.f choose between elements v and m by travel mode.
            boolean flagged = g_2.f(labels, ch_2.f);
            com.google.android.libraries.navigation.internal.adb.al_2 travelMode = null;
            if (flagged) {
                cb_2 details = route.e;
                // Travel mode is read only when bit 1 of f().b is set; otherwise it stays null and
                // null is what gets compared with TWO_WHEELER. A set bit whose code al_2.b maps to
                // null is compared as DRIVE instead of null.
                if ((details.f().b & 1) != 0) {
                    travelMode = com.google.android.libraries.navigation.internal.adb.al_2.b(details.f().c);
                    if (travelMode == null) {
                        travelMode = com.google.android.libraries.navigation.internal.adb.al_2.DRIVE;
                    }
                }
                elementId = ((com.google.android.libraries.navigation.internal.aee.a_2) (com.google.android.libraries.navigation.internal.yg.an_2.a(travelMode,
                        com.google.android.libraries.navigation.internal.adb.al_2.TWO_WHEELER)
                        ? com.google.android.libraries.navigation.internal.aef.k_2.v
                        : com.google.android.libraries.navigation.internal.aef.k_2.m)).a;
            } else {
                // Without the ch_2.f label, the anchor route's item list is scanned, and a null
                // d() gives the same a_2.a result as a list with no match.
                com.google.android.libraries.navigation.internal.bs.bd_2 anchorRoute = styleImpl.b.d;
                com.google.android.libraries.navigation.internal.yg.ao_2 matchingItem;
                findItem: {
                    if (anchorRoute.e.d() != null) {
                        // Looks for the first item of the expected type that has its 0x8 bit set.
                        Iterator iterator = anchorRoute.e.d().b.iterator();
                        cx_2 item;
                        int type;
                        int expectedType;
                        do {
                            if (!iterator.hasNext()) {
                                matchingItem = com.google.android.libraries.navigation.internal.yg.a_2.a;
                                break findItem;
                            }
                            item = (cx_2) iterator.next();
                            // An item whose type code maps to 0 is counted as cu.a, so it can
                            // match only if cu.a equals cu.b.
                            type = cu.a(item.c);
                            if (type == 0) {
                                type = cu.a;
                            }
                            expectedType = cu.b;
                            if (type == 0) {
                                throw null;
                            }
                        } while (type != expectedType || (item.b & 8) == 0);
                        matchingItem = com.google.android.libraries.navigation.internal.yg.ao_2.i(item);
                    } else {
                        matchingItem = com.google.android.libraries.navigation.internal.yg.a_2.a;
                    }
                }
                // Order of fallbacks: a scan result for which g() holds gives p, else labels with
                // ch_2.b give q, else detailed mode consults traffic segments, else o.
                if (matchingItem.g()) {
                    elementId = ((com.google.android.libraries.navigation.internal.aee.a_2) com.google.android.libraries.navigation.internal.aef.k_2.p).a;
                } else if (g_2.f(labels, ch_2.b)) {
                    elementId = ((com.google.android.libraries.navigation.internal.aee.a_2) com.google.android.libraries.navigation.internal.aef.k_2.q).a;
                } else if (detailed) {
                    // bicycleDetails comes from styleImpl.b.a(); if g() does not hold on it, the
                    // segment scan is skipped and the element is derived from a_2.a at 147.
                    com.google.android.libraries.navigation.internal.yg.ao_2 bicycleDetails = styleImpl.b.a();
                    com.google.android.libraries.navigation.internal.yg.ao_2 trafficElement;
                    resolve: {
                        scan: {
                            if (bicycleDetails.g()) {
                                com.google.android.libraries.navigation.internal.acu.ap_2 trafficInfo = ((cb_2) bicycleDetails.c()).f().j;
                                Iterator iterator = (trafficInfo == null
                                        ? com.google.android.libraries.navigation.internal.acu.ap_2.a : trafficInfo).b.iterator();
                                com.google.android.libraries.navigation.internal.acu.ao_2 segment;
                                int kind;
                                int defaultKind;
                                // Skips segments of the default kind; the first other one decides the element.
                                do {
                                    if (!iterator.hasNext()) {
                                        break scan;
                                    }
                                    segment = (com.google.android.libraries.navigation.internal.acu.ao_2) iterator.next();
                                    kind = com.google.android.libraries.navigation.internal.acu.an_2.a(segment.b);
                                    if (kind == 0) {
                                        kind = com.google.android.libraries.navigation.internal.acu.an_2.a;
                                    }
                                    defaultKind = com.google.android.libraries.navigation.internal.acu.an_2.a;
                                } while (kind == defaultKind);
                                ia$a delayNoData = ia$a.DELAY_NODATA;
                                // The kind is recomputed from segment.b, with 0 again replaced by
                                // an_2.a, and lowered by one to index the switch. For example,
                                // kind 3 gives index 2 and element g, and kind 8 gives index 7 and
                                // element k. Indexes outside 1 to 7 leave trafficElement as a_2.a.
                                int segmentKind = com.google.android.libraries.navigation.internal.acu.an_2.a(segment.b);
                                if (segmentKind != 0) {
                                    defaultKind = segmentKind;
                                }
                                int index = defaultKind - 1;
                                if (defaultKind == 0) {
                                    throw null;
                                }
                                switch (index) {
                                    case 1:
                                        trafficElement = com.google.android.libraries.navigation.internal.yg.ao_2.i(com.google.android.libraries.navigation.internal.aef.k_2.f);
                                        break;
                                    case 2:
                                        trafficElement = com.google.android.libraries.navigation.internal.yg.ao_2.i(com.google.android.libraries.navigation.internal.aef.k_2.g);
                                        break;
                                    case 3:
                                        trafficElement = com.google.android.libraries.navigation.internal.yg.ao_2.i(com.google.android.libraries.navigation.internal.aef.k_2.j);
                                        break;
                                    case 4:
                                        trafficElement = com.google.android.libraries.navigation.internal.yg.ao_2.i(com.google.android.libraries.navigation.internal.aef.k_2.l);
                                        break;
                                    case 5:
                                        trafficElement = com.google.android.libraries.navigation.internal.yg.ao_2.i(com.google.android.libraries.navigation.internal.aef.k_2.h);
                                        break;
                                    case 6:
                                        trafficElement = com.google.android.libraries.navigation.internal.yg.ao_2.i(com.google.android.libraries.navigation.internal.aef.k_2.i);
                                        break;
                                    case 7:
                                        trafficElement = com.google.android.libraries.navigation.internal.yg.ao_2.i(com.google.android.libraries.navigation.internal.aef.k_2.k);
                                        break;
                                    default:
                                        trafficElement = com.google.android.libraries.navigation.internal.yg.a_2.a;
                                        break;
                                }
                                break resolve;
                            }
                        }
                        // Reached when there are no bicycle details, when the segment list is
                        // empty, or when every segment is of the default kind.
                        trafficElement = com.google.android.libraries.navigation.internal.yg.a_2.a;
                    }
                    // k_2.o, the element the non-detailed branch picks, is passed to e(). The
                    // result is read as a cd_2 through a() rather than through the field a used
                    // elsewhere.
                    elementId = ((cd_2) trafficElement.e(com.google.android.libraries.navigation.internal.aef.k_2.o)).a();
                } else {
                    elementId = ((com.google.android.libraries.navigation.internal.aee.a_2) com.google.android.libraries.navigation.internal.aef.k_2.o).a;
                }
            }
        }
        // An id of -1 suppresses the report entirely, so nothing reaches the sink.
        if (elementId != -1) {
            // Field d is written with presence bit 8, then field c with presence bit 2. The
            // G()/x() check is repeated before each write, and the message is re-read from
            // builder.b after it.
            com.google.android.libraries.navigation.internal.ado.bd_2 builder = (com.google.android.libraries.navigation.internal.acj.m_2) com.google.android.libraries.navigation.internal.acj.n_2.a.q();
            if (!builder.b.G()) {
                builder.x();
            }
            com.google.android.libraries.navigation.internal.acj.n_2 message = (com.google.android.libraries.navigation.internal.acj.n_2) builder.b;
            message.b |= 8;
            message.d = elementId;
            String routeToken = route.K();
            if (!builder.b.G()) {
                builder.x();
            }
            com.google.android.libraries.navigation.internal.acj.n_2 messageWithToken = (com.google.android.libraries.navigation.internal.acj.n_2) builder.b;
            // A null route token throws here, before c is written and before anything is sent.
            routeToken.getClass();
            messageWithToken.b |= 2;
            messageWithToken.c = routeToken;
            // The built message and the sink go to c_2.f; this call is the method's only output.
            com.google.android.libraries.navigation.internal.ra.c_2.f(sink,
                    (com.google.android.libraries.navigation.internal.acj.n_2) builder.v());
        }
    }
}
