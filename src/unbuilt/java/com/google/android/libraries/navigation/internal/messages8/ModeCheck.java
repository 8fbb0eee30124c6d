/*
 * Singleton int predicate that accepts a number exactly when Mode.forNumber maps it to a nonzero
 * value; a number mapped to zero is rejected.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ModeCheck implements bq_2 {
    static final bq_2 INSTANCE = new ModeCheck();

    private ModeCheck() {
    }

    @Override
    public final boolean a(int number) {
        return Mode.forNumber(number) != 0;
    }
}
