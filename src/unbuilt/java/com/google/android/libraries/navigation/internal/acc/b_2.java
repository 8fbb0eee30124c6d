/*
 * Single instance a whose test accepts an int when c_2.a returns nonzero for it and rejects it
 * otherwise; acc d_2 puts it in its descriptor.
 */
package com.google.android.libraries.navigation.internal.acc;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class b_2 implements bq_2 {
    static final bq_2 a = new b_2();

    private b_2() {
    }

    @Override
    public final boolean a(int n) {
        int n2 = c_2.a(n);
        boolean bl = true;
        n = n2 != 0 ? 1 : 0;
        if (n == 0) {
            bl = false;
        }
        return bl;
    }
}
