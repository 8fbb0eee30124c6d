/*
 * Answers bq_2's a(int) with true only when eh$a.b(i) returns non-null; the shared instance is
 * a_5.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class eg_2 implements bq_2 {
    public static final bq_2 a_5 = new eg_2();

    private eg_2() {
    }

    @Override
    public final boolean a(int i) {
        if (eh$a.b(i) != null) {
            return true;
        }
        return false;
    }
}
