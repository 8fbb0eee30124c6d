/*
 * Stateless singleton int check that returns true exactly when ca_2.a gives a nonzero result for
 * the value.
 */
package com.google.android.libraries.navigation.internal.zb;

final class bz_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {

    static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new bz_2();

    private bz_2() {
    }

    @Override
    public final boolean a(int value) {
        return ca_2.a(value) != 0;
    }
}
