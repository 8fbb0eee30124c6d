/*
 * Package-private bq_2 whose a(int) is true only when dr_2.b(i) is non-null; ds_2 places its
 * instance a in its dm_2 array.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class dq_2 implements bq_2 {
    static final bq_2 a = new dq_2();

    private dq_2() {
    }

    @Override
    public final boolean a(int i) {
        if (dr_2.b(i) != null) {
            return true;
        }
        return false;
    }
}
