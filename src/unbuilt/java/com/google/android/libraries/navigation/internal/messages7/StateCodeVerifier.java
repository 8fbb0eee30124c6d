/*
 * Provides a single shared bq_2 whose a accepts i exactly when StateCode.forNumber(i) is nonzero
 * and rejects any other i.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class StateCodeVerifier implements bq_2 {
    static final bq_2 INSTANCE = new StateCodeVerifier();

    private StateCodeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return StateCode.forNumber(i) != 0;
    }
}
