/*
 * Public singleton int predicate that accepts a number exactly when OptionalValue.forNumber
 * returns a non-null object; any number it maps to null is rejected.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class OptionalCheck implements bq_2 {
    public static final bq_2 INSTANCE = new OptionalCheck();

    private OptionalCheck() {
    }

    @Override
    public final boolean a(int number) {
        return OptionalValue.forNumber(number) != null;
    }
}
