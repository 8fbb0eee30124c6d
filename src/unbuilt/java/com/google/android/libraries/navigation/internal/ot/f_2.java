/*
 * Abstract accessor with two factories: e builds an e_2 from an oh.g_2, and f builds a c_2 from an
 * nz.am_2 or from a default when that is null.
 */
package com.google.android.libraries.navigation.internal.ot;

import com.google.android.libraries.navigation.internal.messages5.do_;
import com.google.android.libraries.navigation.internal.messages5.dw_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.nz.am_2;

public abstract class f_2 {

    /**
     * With a null target the provider's b(settings) is used; otherwise c(target, settings). Either
     * result is wrapped in an e_2.
     */
    public static f_2 e(com.google.android.libraries.navigation.internal.oh.g_2 provider,
            com.google.android.libraries.navigation.internal.oc.d_2 target,
            com.google.android.libraries.navigation.internal.oh.f_2 settings) {
        return new e_2(target == null ? provider.b(settings) : provider.c(target, settings));
    }

    /**
     * Null gives a c_2 over (dw_2) ed_2.a.q(); a non-null resource gives a c_2 over resource.d().
     */
    public static f_2 f(am_2 resource) {
        return new c_2(resource == null ? (dw_2) ed_2.a.q() : resource.d());
    }

    public abstract do_ a(Object lookup);

    public abstract dw_2 b();

    public abstract Object d();

}
