/*
 * Accepts an int exactly when ActionType.fromNumber returns non-null for it, through one shared
 * INSTANCE because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ActionTypeVerifier implements bq_2 {
    static final bq_2 INSTANCE = new ActionTypeVerifier();

    private ActionTypeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ActionType.fromNumber(i) != null;
    }
}
