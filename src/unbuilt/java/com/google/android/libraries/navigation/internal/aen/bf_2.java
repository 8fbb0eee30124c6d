/*
 * Returns true for an int only when bg_2.b gives a non-null result for it, and false otherwise.
 */
package com.google.android.libraries.navigation.internal.aen;

final class bf_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
    static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new bf_2();

    private bf_2() {}

    @Override
    public final boolean a(int i) {
        return bg_2.b(i) != null;
    }
}
