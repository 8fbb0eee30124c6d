/*
 * Calls m() on the model cast to ut.b_2, ignores its result and returns -2 boxed as an Integer;
 * l_2 passes it to ah_2.O on its LinearLayout.
 */
package com.google.android.libraries.navigation.internal.bj;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class g_2 implements dd_2 {
    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final Object a(cs_2 model) {
        ((com.google.android.libraries.navigation.internal.ut.b_2) model).m();
        return -2;
    }

    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final boolean b() {
        return false;
    }
}
