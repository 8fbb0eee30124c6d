/*
 * Accepts an int code only when j_2.a returns nonzero for it; h_2's field table holds the shared
 * instance.
 */
package com.google.android.libraries.navigation.internal.adv;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class i_2 implements bq_2 {
    static final bq_2 INSTANCE = new i_2();

    private i_2() {}

    @Override
    public final boolean a(int code) {
        return j_2.a(code) != 0;
    }
}
