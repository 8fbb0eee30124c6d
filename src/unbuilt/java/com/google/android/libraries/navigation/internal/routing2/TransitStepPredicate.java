/*
 * True only for a non-null alert whose notice has a step with case 1. The notice is taken when the
 * alert's case is 22; otherwise fb_2.a is used, and a null step becomes fa_2.a, so the result then
 * rests on those objects' case values.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.guidance2.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.fa_2;
import com.google.android.libraries.navigation.internal.guidance2.fb_2;
import com.google.android.libraries.navigation.internal.yg.at_2;

public final class TransitStepPredicate implements at_2 {
    @Override
    public final boolean a(Object object) {
        fb_2 notice;
        eh_2 alert = (eh_2) object;
        int marker = NavigationSession.initMarker;
        if (alert == null) {
            return false;
        }
        int i = alert.c;
        if (i == 22) {
            notice = (fb_2) alert.d;
        } else {
            notice = fb_2.a;
        }
        fa_2 step = notice.l;
        if (step == null) {
            step = fa_2.a;
        }
        return step.c == 1;
    }
}
