/*
 * Shared constants: four mz a_2 values made by f from 30, 28, 16 and 24, and one x_2 made by
 * j_2.f.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.resource.x_2;

public final class h_2 {
    public static final com.google.android.libraries.navigation.internal.mz.a_2 a = com.google.android.libraries.navigation.internal.mz.a_2.f(30);
    public static final com.google.android.libraries.navigation.internal.mz.a_2 b = com.google.android.libraries.navigation.internal.mz.a_2.f(28);
    public static final com.google.android.libraries.navigation.internal.mz.a_2 c = com.google.android.libraries.navigation.internal.mz.a_2.f(16);
    public static final com.google.android.libraries.navigation.internal.mz.a_2 d = com.google.android.libraries.navigation.internal.mz.a_2.f(24);
    /**
     * The same resource id, ed a_2.a, is read as a colour by n_2.
     */
    public static final x_2 e = com.google.android.libraries.navigation.internal.mz.j_2.f(com.google.android.libraries.navigation.internal.ed.a_2.a);
}
