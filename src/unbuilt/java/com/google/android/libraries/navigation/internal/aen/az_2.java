/*
 * Accepts an int only when ba_2.b maps it to a constant, so only 3 and 4 pass.
 */
package com.google.android.libraries.navigation.internal.aen;

final class az_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
    static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new az_2();

    private az_2() {}

    @Override
    public final boolean a(int i) {
        return ba_2.b(i) != null;
    }
}
