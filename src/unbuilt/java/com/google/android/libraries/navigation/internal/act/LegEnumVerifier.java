/*
 * Accepts an int only when BonusAdapter.forNumber returns nonzero for it, offered through one
 * shared instance behind a private constructor.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class LegEnumVerifier implements bq_2 {
    static final bq_2 INSTANCE = new LegEnumVerifier();

    private LegEnumVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return BonusAdapter.forNumber(i) != 0;
    }
}
