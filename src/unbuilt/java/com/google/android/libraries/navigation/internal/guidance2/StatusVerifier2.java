/*
 * Range check for an enum field that accepts a number when GammaProvider.forNumber returns a
 * nonzero value; one shared instance is created statically.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class StatusVerifier2 implements EnumVerifier {
    final static EnumVerifier INSTANCE;

    private StatusVerifier2() {}

    @Override
    public final boolean isInRange(int number) {
        return GammaProvider.forNumber(number) != 0;
    }

    static {
        INSTANCE = new StatusVerifier2();
    }
}
