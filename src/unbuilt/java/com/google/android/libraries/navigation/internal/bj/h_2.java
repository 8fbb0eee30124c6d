/*
 * Casts the model to ut.b_2 and calls n(), so a model of another type throws. It then returns a
 * new aj.a_2 built from y.a_2.p() twice, whatever n() returned. l_2 hands it to ah_2.o on its
 * LinearLayout.
 */
package com.google.android.libraries.navigation.internal.bj;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class h_2 implements dd_2 {
    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final Object a(cs_2 model) {
        com.google.android.libraries.navigation.internal.ut.b_2 cardItem = (com.google.android.libraries.navigation.internal.ut.b_2) model;
        int i = l_2.a;
        cardItem.n();
        return new com.google.android.libraries.navigation.internal.aj.a_2(com.google.android.libraries.navigation.internal.y.a_2.p(), com.google.android.libraries.navigation.internal.y.a_2.p());
    }

    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final boolean b() {
        return false;
    }
}
