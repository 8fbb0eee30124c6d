/*
 * Binding that converts every ej.a_2 element of node.Z() with mp.ah_2.a and a fresh ax$c,
 * collecting the results in iteration order into a list built by em_2; b() reports false.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.yi.em_2;

public final class an_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        com.google.android.libraries.navigation.internal.vc.b_2 node = (com.google.android.libraries.navigation.internal.vc.b_2) evalContext;
        com.google.android.libraries.navigation.internal.mz.a_2 unused = ax_2.a;
        em_2 listBuilder = new em_2();
        for (com.google.android.libraries.navigation.internal.ej.a_2 element : node.Z()) {
            // A new ax$c is created for each element rather than shared across iterations.
            listBuilder.h(com.google.android.libraries.navigation.internal.mp.ah_2.a(new ax$c(), element));
        }
        // When Z() is empty, the built list is empty.
        return listBuilder.g();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
