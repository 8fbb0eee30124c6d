/*
 * A singleton bq_2 whose a(int) accepts a number only when ValueLookup.forNumber returns a
 * non-null result for it.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class DefinedValueVerifier implements bq_2 {
    static final bq_2 INSTANCE = new DefinedValueVerifier();

    private DefinedValueVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ValueLookup.forNumber(i) != null;
    }
}
