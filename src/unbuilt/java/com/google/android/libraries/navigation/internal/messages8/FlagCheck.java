/*
 * Singleton int predicate that accepts a number exactly when Flag.forNumber maps it to a nonzero
 * value; a number mapped to zero is rejected.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class FlagCheck implements bq_2 {
    static final bq_2 INSTANCE = new FlagCheck();

    private FlagCheck() {
    }

    @Override
    public final boolean a(int number) {
        return Flag.forNumber(number) != 0;
    }
}
