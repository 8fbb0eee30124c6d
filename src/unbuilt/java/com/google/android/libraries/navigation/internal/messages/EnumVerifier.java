/*
 * Accepts an int only when ProtoEnumOption.forNumber maps it to a nonzero value, so a(0) and a(1)
 * return true and a(7) returns false.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class EnumVerifier implements bq_2 {
    static final bq_2 INSTANCE;

    static {
        INSTANCE = new EnumVerifier();
    }

    private EnumVerifier() {
    }

    @Override
    public final boolean a(int number) {
        int n = ProtoEnumOption.forNumber(number);
        if (n != 0) {
            return true;
        }
        return false;
    }
}
