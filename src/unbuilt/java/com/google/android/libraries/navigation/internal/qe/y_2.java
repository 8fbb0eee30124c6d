/*
 * Supplier that, on each a() call, casts the provider's current value to da_2 and returns its g
 * field. Any other type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.qe;

import com.google.android.libraries.navigation.internal.messages2.da_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class y_2 implements bs_2 {
    public final com.google.android.libraries.navigation.internal.aep.a_2 a;

    public y_2(com.google.android.libraries.navigation.internal.aep.a_2 provider) {
        this.a = provider;
    }

    @Override
    public final Object a() {
        return ((da_2) this.a.a()).g;
    }
}
