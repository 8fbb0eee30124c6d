/*
 * Describes a ProgressBar for an al.a_2 context: a() returns an mu.e_2 that pairs the ProgressBar
 * class with a fixed attribute array. Most attributes are constants: two f(80) dimensions, I(2),
 * four zero values and the platform horizontal progress bar style. The last two attach the k_2 and
 * l_2 bindings, which read b() and a() from the al.a_2 context when evaluated.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.widget.ProgressBar;

import com.google.android.libraries.navigation.internal.binding.bt_2;

class m_2 extends bt_2<com.google.android.libraries.navigation.internal.al.a_2> {
    public m_2() {}

    @Override
    protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        Class<ProgressBar> viewClass = ProgressBar.class;
        com.google.android.libraries.navigation.internal.mu.w_2 firstAttribute = com.google.android.libraries.navigation.internal.mp.ah_2.P(com.google.android.libraries.navigation.internal.mz.a_2.f(80));
        com.google.android.libraries.navigation.internal.mu.w_2 secondAttribute = com.google.android.libraries.navigation.internal.mp.ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(80));
        com.google.android.libraries.navigation.internal.mu.w_2 thirdAttribute = com.google.android.libraries.navigation.internal.mp.ah_2.I(2);
        // One boxed Integer zero is shared by all four an() arguments.
        Integer zero = 0;
        com.google.android.libraries.navigation.internal.mu.m_2[] attributes = {firstAttribute, secondAttribute, thirdAttribute,
                com.google.android.libraries.navigation.internal.mp.ah_2.an(zero, zero, zero, zero),
                new com.google.android.libraries.navigation.internal.mu.o_2(android.R.style.Widget_ProgressBar_Horizontal),
                com.google.android.libraries.navigation.internal.mp.ah_2.aw(new k_2()),
                com.google.android.libraries.navigation.internal.mp.ah_2.af(new l_2())};
        return new com.google.android.libraries.navigation.internal.mu.e_2(viewClass, attributes);
    }
}
