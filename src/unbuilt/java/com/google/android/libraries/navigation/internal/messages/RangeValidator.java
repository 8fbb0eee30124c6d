/*
 * Stateless singleton check: a(i) is true exactly when NetworkType.number(i) returns something
 * other than 0, and false when it returns 0.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class RangeValidator implements bq_2 {
    public static final bq_2 INSTANCE = new RangeValidator();

    private RangeValidator() {
    }

    @Override
    public final boolean a(int i) {
        return NetworkType.number(i) != 0;
    }
}
