/*
 * Supplies a bj_2 through a bs_2 made by bx_2.a around an e_2; a() sets a to true on every call
 * before delegating, so a stays false until the first request.
 */
package com.google.android.libraries.navigation.internal.cr;

import android.content.Context;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;

public final class f_2 implements bs_2 {
    public boolean a = false;
    private final bs_2 b;

    public f_2(com.google.android.libraries.navigation.internal.aep.a_2 contextProvider, Context context) {
        b = bx_2.a(new e_2(contextProvider, context));
    }

    @Override
    public final bj_2 a() {
        a = true;
        return (bj_2) b.a();
    }
}
