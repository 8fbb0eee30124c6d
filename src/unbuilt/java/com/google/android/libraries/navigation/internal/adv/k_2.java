/*
 * Accepts an int value only when l_2.a returns nonzero for it; h_2's field table holds the shared
 * instance.
 */
package com.google.android.libraries.navigation.internal.adv;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class k_2 implements bq_2 {
    static final bq_2 INSTANCE = new k_2();

    private k_2() {
    }

    @Override
    public final boolean a(int value) {
        return l_2.a(value) != 0;
    }
}
