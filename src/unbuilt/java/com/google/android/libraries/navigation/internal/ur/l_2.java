/*
 * Supplies a fixed layout and identifier for a bj.f_2 subclass. a() returns bj.f_2.b(true), and
 * c() returns one ws.b_2, built once from the name NavCollapsiblePathHeaderLayout, so every call
 * yields the same instance.
 */
package com.google.android.libraries.navigation.internal.ur;

public final class l_2 extends com.google.android.libraries.navigation.internal.bj.f_2
        implements com.google.android.libraries.navigation.internal.xy.e_2 {
    private static final com.google.android.libraries.navigation.internal.ws.b_2 b = com.google.android.libraries.navigation.internal.ws.b_2.d("NavCollapsiblePathHeaderLayout");

    @Override
    public final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        return com.google.android.libraries.navigation.internal.bj.f_2.b(true);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
        return b;
    }
}
