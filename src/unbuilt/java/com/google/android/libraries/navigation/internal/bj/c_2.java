/*
 * Casts the model to ut.a_2 and returns its e(); a model of another type throws
 * ClassCastException. f_2 binds it through ah_2.aG to its second TextView.
 */
package com.google.android.libraries.navigation.internal.bj;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class c_2 implements dd_2 {
    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final Object a(cs_2 model) {
        return ((com.google.android.libraries.navigation.internal.ut.a_2) model).e();
    }

    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final boolean b() {
        return false;
    }
}
