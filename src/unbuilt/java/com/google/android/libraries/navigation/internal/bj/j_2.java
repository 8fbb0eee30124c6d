/*
 * Casts the model to ut.b_2 and returns its h(). l_2 shares one instance between ah_2.aG and the
 * cg_2 given to ah_2.D.
 */
package com.google.android.libraries.navigation.internal.bj;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class j_2 implements dd_2 {
    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final Object a(cs_2 model) {
        return ((com.google.android.libraries.navigation.internal.ut.b_2) model).h();
    }

    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final boolean b() {
        return false;
    }
}
