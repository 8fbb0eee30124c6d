/*
 * Binding that returns a new mz.ba_2 built from the static values jq.a_2.a, jq.a_2.b and ax_2.b,
 * so its result does not vary with the evaluation context's state; b() returns false.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class bi_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        com.google.android.libraries.navigation.internal.al.a_2 controller = (com.google.android.libraries.navigation.internal.al.a_2) evalContext;
        // A fresh instance is created on every call to a(), even though all three inputs are
        // static fields.
        return new com.google.android.libraries.navigation.internal.mz.ba_2(com.google.android.libraries.navigation.internal.jq.a_2.a,
                com.google.android.libraries.navigation.internal.jq.a_2.b, ax_2.b);
    }

    @Override
    public final boolean b() {
        return false;
    }
}
