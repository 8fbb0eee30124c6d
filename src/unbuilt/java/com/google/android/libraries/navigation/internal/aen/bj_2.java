/*
 * Accepts an int only when bk_2.b maps it to a constant, so only 3 and 4 pass.
 */
package com.google.android.libraries.navigation.internal.aen;

final class bj_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
    static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new bj_2();

    private bj_2() {}

    @Override
    public final boolean a(int i) {
        return bk_2.b(i) != null;
    }
}
