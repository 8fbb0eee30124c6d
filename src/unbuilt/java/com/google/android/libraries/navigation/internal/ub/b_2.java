/*
 * Packs its constructor arguments into final fields of a Serializable value; the step argument is
 * not kept, only reduced to two ints.
 */
package com.google.android.libraries.navigation.internal.ub;

import com.google.android.libraries.navigation.internal.route.af_2;
import com.google.android.libraries.navigation.internal.route.bn_2;
import com.google.android.libraries.navigation.internal.eh.d_2;
import com.google.android.libraries.navigation.internal.routestate4.h_2;
import com.google.android.libraries.navigation.internal.tu.g_2;
import com.google.android.libraries.navigation.internal.tx.c_2;

import java.io.Serializable;

public final class b_2 implements Serializable {
    public final g_2 a;
    public final boolean b;
    /**
     * The step's i value, or -1 when no step was given, so -1 marks the absent case.
     */
    final int c;
    /**
     * The step's hashCode, also -1 for a null step; a step whose hashCode is -1 therefore gives
     * the same value as no step.
     */
    final int d;
    public final Float e;
    public final Float f;
    public final boolean g;
    public final c_2 h;
    public final d_2 i;
    public final h_2 j;
    final af_2 k;
    public final boolean l;
    public final com.google.android.libraries.navigation.internal.sp.a_2 m;

    /**
     * Fields a through m take the arguments in order, except that step feeds only c and d.
     */
    public b_2(g_2 route, boolean enabled, bn_2 step, Float startDistance,
               Float endDistance, boolean reversed, c_2 iconSpec, d_2 roadInfo,
               h_2 lane, af_2 unit, boolean hasSign,
               com.google.android.libraries.navigation.internal.sp.a_2 sign) {
        this.a = route;
        this.b = enabled;
        int stepIndex, stepHash;
        if (step != null) {
            stepIndex = step.i;
            stepHash = step.hashCode();
        } else {
            stepIndex = -1;
            stepHash = -1;
        }
        this.c = stepIndex;
        this.d = stepHash;
        this.e = startDistance;
        this.f = endDistance;
        this.g = reversed;
        this.h = iconSpec;
        this.i = roadInfo;
        this.j = lane;
        this.k = unit;
        this.l = hasSign;
        this.m = sign;
    }
}
