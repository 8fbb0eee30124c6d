/*
 * Single shared bq_2 check whose a(n) is true exactly when PromptValueCheck.forNumber(n) is
 * nonzero; the private constructor keeps INSTANCE the only object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class PromptValueVerifier implements bq_2 {

    static final bq_2 INSTANCE = new PromptValueVerifier();

    private PromptValueVerifier() {}

    @Override
    public final boolean a(final int n) {
        return PromptValueCheck.forNumber(n) != 0;
    }
}
