/*
 * Specialises bj.l_2 for ut.b_2 items with a fixed layout and identifier. a() returns
 * bj.l_2.b(true), and c() returns one static ws.b_2, created from the name
 * NavDirectionsDividerWithDistanceLayout when the class loads, so every call returns that same
 * object.
 */
package com.google.android.libraries.navigation.internal.ur;

public final class m_2
        extends com.google.android.libraries.navigation.internal.bj.l_2<com.google.android.libraries.navigation.internal.ut.b_2>
        implements com.google.android.libraries.navigation.internal.xy.e_2 {
    private static final com.google.android.libraries.navigation.internal.ws.b_2 b = com.google.android.libraries.navigation.internal.ws.b_2.d("NavDirectionsDividerWithDistanceLayout");

    @Override
    public final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        return com.google.android.libraries.navigation.internal.bj.l_2.b(true);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
        return b;
    }
}
