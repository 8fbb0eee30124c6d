/*
 * Singleton int predicate that accepts a number exactly when ValueType.forNumber maps it to a
 * nonzero value; Coordinate places INSTANCE in its object array.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ValueCheck implements bq_2 {
    static final bq_2 INSTANCE = new ValueCheck();

    private ValueCheck() {
    }

    @Override
    public final boolean a(int number) {
        return ValueType.forNumber(number) != 0;
    }
}
