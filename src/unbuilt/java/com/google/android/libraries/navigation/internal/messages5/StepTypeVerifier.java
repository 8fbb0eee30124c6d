/*
 * Package-private int check handed to RouteSteps' descriptor; a(i) holds whenever
 * RouteSettingsConstants.forNumber(i) is nonzero.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class StepTypeVerifier implements bq_2 {
    static final bq_2 INSTANCE = new StepTypeVerifier();

    private StepTypeVerifier(
    ) {
    }

    @Override
    public final boolean a(final int i) {
        return RouteSettingsConstants.forNumber(i) != 0;
    }
}
