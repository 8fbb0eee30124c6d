/*
 * Holds two shared ap_2 constants, made by the mz a_2 factory f from 6 and 16.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.resource.ap_2;

public final class a_2 {
    public static final ap_2 a = com.google.android.libraries.navigation.internal.mz.a_2.f(6);
    public static final ap_2 b = com.google.android.libraries.navigation.internal.mz.a_2.f(16);
}
