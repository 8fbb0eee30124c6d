/*
 * Accepts a number only when EndpointType.fromNumber maps it to a nonzero result; Endpoint places
 * the shared instance in its entry array.
 */
package com.google.android.libraries.navigation.internal.dt;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class EndpointVerifier implements bq_2 {
    static final bq_2 VERIFIER = new EndpointVerifier();

    private EndpointVerifier() { }

    @Override
    public final boolean a(int number) {
        return (EndpointType.fromNumber(number) != 0);
    }
}
