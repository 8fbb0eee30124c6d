/*
 * Accepts an int only when bc_2.b maps it to a constant, so only 0 and 1 pass.
 */
package com.google.android.libraries.navigation.internal.aen;

final class bb_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
    static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new bb_2();

    private bb_2() {}

    @Override
    public final boolean a(int i) {
        return bc_2.b(i) != null;
    }
}
