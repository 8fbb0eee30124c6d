/*
 * Answers bq_2's a(int) with true only when dk_2.b(i) gives a non-null result; the single instance
 * lives in a.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class dj_2 implements bq_2 {
    public static final bq_2 a = new dj_2();

    private dj_2() {
    }

    @Override
    public final boolean a(int i) {
        if (dk_2.b(i) != null) {
            return true;
        }
        return false;
    }
}
