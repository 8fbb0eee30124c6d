/*
 * Single shared bq_2 checker in n_2's descriptor table: a number passes only when m_2.b finds a
 * constant, so 0 to 3 pass and 4 fails.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class l_2 implements bq_2 {
    static final bq_2 a;

    static {
        l_2 verifier;
        a = verifier = new l_2();
    }

    private l_2() {
    }

    @Override
    public final boolean a(int number) {
        return m_2.b(number) != null;
    }
}
