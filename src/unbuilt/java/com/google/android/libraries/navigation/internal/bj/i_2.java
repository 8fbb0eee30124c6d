/*
 * Like h_2, it casts the model to ut.b_2 and calls n(), but it returns y.b_2.e() whatever the
 * model holds. l_2 binds it through ah_2.aK on its TextView.
 */
package com.google.android.libraries.navigation.internal.bj;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class i_2 implements dd_2 {
    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final Object a(cs_2 model) {
        com.google.android.libraries.navigation.internal.ut.b_2 cardItem = (com.google.android.libraries.navigation.internal.ut.b_2) model;
        int i = l_2.a;
        cardItem.n();
        return com.google.android.libraries.navigation.internal.y.b_2.e();
    }

    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final boolean b() {
        return false;
    }
}
