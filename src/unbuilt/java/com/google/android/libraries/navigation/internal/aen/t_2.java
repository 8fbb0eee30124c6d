/*
 * Single shared bq_2 checker, placed in v_2's descriptor table, that accepts a number exactly when
 * u_2.a maps it to a nonzero value.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class t_2 implements bq_2 {
    static final bq_2 a;

    static {
        t_2 verifier;
        a = verifier = new t_2();
    }

    private t_2() {
    }

    @Override
    public final boolean a(int number) {
        int value = u_2.a(number);
        if (value != 0) {
            return true;
        }
        return false;
    }
}
