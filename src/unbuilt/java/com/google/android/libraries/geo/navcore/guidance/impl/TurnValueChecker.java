/*
 * Int check that accepts a value only when aq_2.a maps it to nonzero; TurnConfig passes its one
 * shared INSTANCE to dm_2.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class TurnValueChecker implements bq_2 {
    static final bq_2 INSTANCE = new TurnValueChecker();

    private TurnValueChecker() {
    }

    @Override
    public final boolean a(int i) {
        return aq_2.a(i) != 0;
    }
}
