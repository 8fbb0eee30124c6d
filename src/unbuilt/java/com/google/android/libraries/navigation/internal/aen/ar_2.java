/*
 * Accepts an int only when as_2.b maps it to a constant, so only 1 and 2 pass.
 */
package com.google.android.libraries.navigation.internal.aen;

final class ar_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
    static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new ar_2();

    private ar_2() {}

    @Override
    public final boolean a(int i) {
        return as_2.b(i) != null;
    }
}
