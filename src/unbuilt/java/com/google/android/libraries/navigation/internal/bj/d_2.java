/*
 * Picks one of two f.d_2 values from the ut.a_2 model's c() flag and wraps it with mz.j_2.h. f_2
 * binds the result through ah_2.aC to its ImageView.
 */
package com.google.android.libraries.navigation.internal.bj;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class d_2 implements dd_2 {
    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final Object a(cs_2 model) {
        com.google.android.libraries.navigation.internal.ut.a_2 card = (com.google.android.libraries.navigation.internal.ut.a_2) model;
        int i = f_2.a;
        // A true flag selects f.d_2.t and a false one selects f.d_2.u, and both are paired with
        // y.b_2.e(); booleanValue() unboxes c(), so a null flag throws NullPointerException.
        return card.c().booleanValue() ? com.google.android.libraries.navigation.internal.mz.j_2.h(com.google.android.libraries.navigation.internal.f.d_2.t, com.google.android.libraries.navigation.internal.y.b_2.e()) : com.google.android.libraries.navigation.internal.mz.j_2.h(com.google.android.libraries.navigation.internal.f.d_2.u, com.google.android.libraries.navigation.internal.y.b_2.e());
    }

    @Override // com.google.android.libraries.navigation.internal.mp.dd_2
    public final boolean b() {
        return false;
    }
}
