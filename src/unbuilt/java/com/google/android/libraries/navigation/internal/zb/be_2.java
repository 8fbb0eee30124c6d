/*
 * Stateless singleton int check that accepts a value exactly when bf_2.a returns nonzero for it.
 */
package com.google.android.libraries.navigation.internal.zb;

final class be_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {

    static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new be_2();

    private be_2() {
    }

    @Override
    public final boolean a(int value) {
        return bf_2.a(value) != 0;
    }
}
