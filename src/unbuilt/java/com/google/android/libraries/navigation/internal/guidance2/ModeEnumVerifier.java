/*
 * Accepts an int only when ModeKind.forNumber returns nonzero; ModeOptions places the one shared
 * instance in its field array.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ModeEnumVerifier implements bq_2 {
    static final bq_2 INSTANCE = new ModeEnumVerifier();

    private ModeEnumVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ModeKind.forNumber(i) != 0;
    }
}
