/*
 * Base for trackers that share one static j_2 instance through field b; the base c throws instead
 * of returning.
 */
package com.google.android.libraries.navigation.internal.impressions;

public abstract class k_2 implements com.google.android.libraries.navigation.internal.ju.g_2 {
    public static final j_2 a = new j_2();
    protected final j_2 b = a;

    protected k_2() {
    }

    @Override
    public com.google.android.libraries.navigation.internal.jv.a_2 c() {
        throw null;
    }
}
