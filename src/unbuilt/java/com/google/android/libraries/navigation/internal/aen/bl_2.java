/*
 * Accepts an int only when bm_2.b maps it to a constant, so only 0 and 1 pass.
 */
package com.google.android.libraries.navigation.internal.aen;

final class bl_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
    static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new bl_2();

    private bl_2() {}

    @Override
    public final boolean a(int i) {
        return bm_2.b(i) != null;
    }
}
