/*
 * Package-private bq_2 whose a(int) is true only when dn_2.a(i) is non-zero; do_ puts its instance
 * a into its dm_2 array.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class dm_2 implements bq_2 {
    static final bq_2 a = new dm_2();

    private dm_2() {
    }

    @Override
    public final boolean a(int i) {
        if (dn_2.a(i) != 0) {
            return true;
        }
        return false;
    }
}
