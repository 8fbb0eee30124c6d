/*
 * Maintains a list of a_2 headers that e() rebuilds or updates from each new list of header steps.
 * e() forwards the result to the g_2 source, records the first step, and titles each group from
 * the next route leg. Reused headers are refreshed through i(), new ones receive the caller's
 * listener, and the whole object is notified at the end.
 */
package com.google.android.libraries.navigation.internal.us;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bo.d$a;
import com.google.android.libraries.navigation.internal.route.cg_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.cy_2;
import com.google.android.libraries.navigation.internal.sy.h_2;
import com.google.android.libraries.navigation.internal.yk.j_2;
import com.google.android.libraries.navigation.internal.zv.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups header steps into one header per destination.
 */
public class d_2 implements com.google.android.libraries.navigation.internal.ut.c_2 {
    private final List d = new ArrayList<>();
    private final Context b;
    private final g_2 c;
    private static final j_2 a = j_2.e("com.google.android.libraries.navigation.internal.us.d");
    /**
     * Holds the first header step from the latest e() call, or null when that list was empty.
     */
    private com.google.android.libraries.navigation.internal.ud.a_2 e;

    public d_2(Context context, g_2 source) {
        this.b = context;
        this.c = source;
    }

    @Override
    public List<? extends com.google.android.libraries.navigation.internal.ut.a_2> a() {
        return this.d;
    }

    @Override
    public com.google.android.libraries.navigation.internal.ud.a_2 b() {
        return e;
    }

    public g_2 c() {
        return c;
    }

    public CharSequence d() {
        return c.c();
    }

    public void e(h_2 result, boolean isRemoval, List<? extends com.google.android.libraries.navigation.internal.ud.a_2> headerSteps,
            cs_2 listener) {
        this.c.d(result, isRemoval);
        boolean empty = headerSteps.isEmpty();
        int destinationIndex = 0;
        if (!empty) {
            this.e = headerSteps.get(0);
        } else {
            this.e = null;
            j_2 logger = a;
            com.google.android.libraries.navigation.internal.b.b_2.d(com.google.android.libraries.navigation.internal.ng.a_2.a,
                    "Unexpected state: no header steps.", '\u073e', logger);
        }

        // Titles are read at index destinationIndex + 1, so legs must hold at least one more entry
        // than there are destinations.
        List legs = result.c().b.F();
        int destinationCount = 0;
        for (com.google.android.libraries.navigation.internal.ud.a_2 step : headerSteps) {
            d$a maneuver = step.d();
            if (maneuver != null && maneuver.a == l_2.DESTINATION) {
                destinationCount++;
            }
        }

        // When the destination count changes, the old headers are dropped and rebuilt; otherwise
        // each one is updated in place by its position.
        if (destinationCount != this.d.size()) {
            this.d.clear();
        }

        // Each destination step closes the group of steps collected before it.
        List stepsPerLeg = new ArrayList<>();
        // Example: steps [A, B*, C, D*], where * marks a destination, give header 0 with A and B
        // titled by legs[1], and header 1 with C and D titled by legs[2]. Steps after the last
        // destination join no header.
        for (com.google.android.libraries.navigation.internal.ud.a_2 step : headerSteps) {
            stepsPerLeg.add(step.n());
            d$a maneuver = step.d();
            if (maneuver != null && maneuver.a == l_2.DESTINATION) {
                int nextIndex = destinationIndex + 1;
                String title = ((cg_2) legs.get(nextIndex)).S();
                if (this.d.size() > destinationIndex) {
                    ((com.google.android.libraries.navigation.internal.ut.a_2) this.d.get(destinationIndex)).i(title, stepsPerLeg);
                } else {
                    Context context = this.b;
                    a_2 header = new a_2(context, title, destinationIndex, stepsPerLeg);
                    // Only new headers get this listener; a reused header keeps the listener it
                    // was given when created.
                    header.h(listener);
                    this.d.add(header);
                }
                stepsPerLeg = new ArrayList<>();
                destinationIndex = nextIndex;
            }
        }

        cy_2.a(this);
    }
}
