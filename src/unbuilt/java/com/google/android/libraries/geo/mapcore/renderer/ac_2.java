package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.yi.lx_2;

public final class ac_2 {

    public static final ac_2 a;

    static {
        // Reading the field forces lx_2 to be initialized first.
        lx_2 ignored = lx_2.a;
        a = new ac_2();
    }
}
