/*
 * Static helpers that build w_2 values keyed by c_2.UE3_PARAMS from either a fixed ab_2 or a
 * binding, plus one deprecated helper keyed by UE3_PARAMS_WITH_CLIENT_LEAF_VE.
 */
package com.google.android.libraries.navigation.internal.ah;

import com.google.android.libraries.navigation.internal.visualelement2.ab_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.views2.w_2;

public final class b_2 {
    public static w_2 a(ab_2 params) {
        return ch_2.e(c_2.UE3_PARAMS, params);
    }

    public static w_2 b(dd_2 binding) {
        return ch_2.d(c_2.UE3_PARAMS, binding);
    }

    @Deprecated
    public static w_2 c(dd_2 binding, dd_2 binding2) {
        // Both bindings are wrapped in one a_2, so a single binding yields the params and the
        // client leaf VE together.
        return ch_2.d(c_2.UE3_PARAMS_WITH_CLIENT_LEAF_VE, new a_2(binding, binding2));
    }
}
