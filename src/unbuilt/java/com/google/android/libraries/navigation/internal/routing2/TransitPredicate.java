/*
 * Matches an alert when the value nested inside it equals the route config's q(). It takes the
 * alert's notice only when the alert's case is 22, then the notice's step, then the step's payload
 * only when its case is 4. Otherwise it uses fb_2.a, fa_2.a or et_2.a, so a mismatched case
 * compares the fallback's e.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.guidance2.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.et_2;
import com.google.android.libraries.navigation.internal.guidance2.fa_2;
import com.google.android.libraries.navigation.internal.guidance2.fb_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.yg.at_2;

public final class TransitPredicate implements at_2 {
    public final bd_2 route;

    public TransitPredicate(bd_2 route) {
        this.route = route;
    }

    @Override
    public final boolean a(Object alert) {
        eh_2 alert2 = (eh_2) alert;
        int marker = NavigationSession.initMarker;
        int i = alert2.c;
        fb_2 notice = i == 22 ? (fb_2) alert2.d : fb_2.a;
        fa_2 step = notice.l;
        if (step == null) {
            step = fa_2.a;
        }
        et_2 quad = step.c == 4 ? (et_2) step.d : et_2.a;
        bd_2 routeConfig = this.route;
        return quad.e == routeConfig.q();
    }
}
