/*
 * Binding that yields true only when the c_2 model has details and their n() is true; missing
 * details give false instead of throwing.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$b;

public final class b_2 implements dd_2 {
    @Override
    public final Object a(cs_2 context) {
        com.google.android.libraries.navigation.internal.um.c_2 model = (com.google.android.libraries.navigation.internal.um.c_2) context;
        int unused = n_2.f;
        c$b details = model.n();
        // The && stops details.n() from being called on null, and the boolean result is boxed to
        // Boolean.
        return details != null && details.n();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
