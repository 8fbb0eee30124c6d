/*
 * Casts the model to ut.b_2 and returns its g(); l_2 binds it through ah_2.w on its TextView. A
 * model of another type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.bj;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class k_2 implements dd_2 {
    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final Object a(cs_2 model) {
        return ((com.google.android.libraries.navigation.internal.ut.b_2) model).g();
    }

    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final boolean b() {
        return false;
    }
}
