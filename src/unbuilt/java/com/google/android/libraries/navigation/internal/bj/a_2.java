/*
 * Casts the model to ut.a_2 and returns its d(); a model of another type throws
 * ClassCastException. f_2 passes it to ah_2.w on its LinearLayout.
 */
package com.google.android.libraries.navigation.internal.bj;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class a_2 implements dd_2 {
    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final Object a(cs_2 model) {
        return ((com.google.android.libraries.navigation.internal.ut.a_2) model).d();
    }

    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final boolean b() {
        return false;
    }
}
