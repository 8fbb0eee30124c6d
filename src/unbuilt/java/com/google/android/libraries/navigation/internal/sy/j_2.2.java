/*
 * Exposes a snapshot of an i_2's twelve values through the a$d getters. The four x_2 getters a to
 * d return their stored value only when enabled is true, and null otherwise. The other getters
 * return what was copied at construction. Field letters differ from both the builder's letters and
 * the getters' letters, so check the mapping before you change any getter.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.resource.bh_2;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.ud.a$d;

public final class j_2 implements a$d {
    public final bh_2 a;
    private final x_2 h;
    public final com.google.android.libraries.navigation.internal.mz.a_2 b;
    public final com.google.android.libraries.navigation.internal.mz.a_2 c;
    public final bh_2 d;
    private final x_2 i;
    public final com.google.android.libraries.navigation.internal.mz.a_2 e;
    private final bh_2 j;
    private final x_2 k;
    public final com.google.android.libraries.navigation.internal.mz.a_2 f;
    private final x_2 l;
    public final com.google.android.libraries.navigation.internal.mz.a_2 g;

    /**
     * The mapping is shifted; for example, builder.b lands in h, builder.h in j and builder.k in
     * l.
     */
    public j_2(i_2 builder) {
        this.a = builder.a;
        this.h = builder.b;
        this.b = builder.c;
        this.c = builder.d;
        this.d = builder.e;
        this.i = builder.f;
        this.e = builder.g;
        this.j = builder.h;
        this.k = builder.i;
        this.f = builder.j;
        this.l = builder.k;
        this.g = builder.l;
    }

    /**
     * Returns builder.k's value when enabled.
     */
    @Override
    public final x_2 a(boolean enabled) {
        if (enabled) {
            return this.l;
        }
        return null;
    }

    /**
     * Returns builder.i's value when enabled.
     */
    @Override
    public final x_2 b(boolean enabled) {
        if (enabled) {
            return this.k;
        }
        return null;
    }

    /**
     * Returns builder.b's value when enabled.
     */
    @Override
    public final x_2 c(boolean enabled) {
        if (enabled) {
            return this.h;
        }
        return null;
    }

    /**
     * Returns builder.f's value when enabled.
     */
    @Override
    public final x_2 d(boolean enabled) {
        if (enabled) {
            return this.i;
        }
        return null;
    }

    /**
     * Returns builder.h's value.
     */
    @Override
    public final bh_2 e() {
        return this.j;
    }

    /**
     * Returns builder.l's value; g below returns builder.j's value.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.mz.a_2 f() {
        return this.g;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.mz.a_2 g() {
        return this.f;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.mz.a_2 h() {
        return this.b;
    }

    /**
     * h returns builder.c's value and i returns builder.d's value.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.mz.a_2 i() {
        return this.c;
    }

    /**
     * j returns builder.a's value and l returns builder.e's value, while k returns builder.g's
     * value.
     */
    @Override
    public final bh_2 j() {
        return this.a;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.mz.a_2 k() {
        return this.e;
    }

    @Override
    public final bh_2 l() {
        return this.d;
    }
}
