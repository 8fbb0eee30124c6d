/*
 * Accepts an int only when Category.forNumber maps it to a nonzero value; Counters passes the
 * single shared instance into its dm_2 array.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class EnumVerifier implements bq_2 {
    static final bq_2 instance = new EnumVerifier();

    private EnumVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return Category.forNumber(i) != 0;
    }
}
