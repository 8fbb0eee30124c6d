/*
 * Its static method a throws on every call and never returns.
 */
package com.google.android.libraries.navigation.internal.impressions;

public final class o_2 {
    public static final void a() {
        throw null;
    }
}
