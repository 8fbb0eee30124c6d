/*
 * Accepts an int only when RouteUnitType.fromNumber returns a nonzero result for it; the private
 * constructor leaves the static INSTANCE as the only object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.EnumVerifier;

final class TypeVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE;

    static {
        EnumVerifier verifier = new TypeVerifier();
        INSTANCE = verifier;
    }

    private TypeVerifier() {
    }

    @Override
    public final boolean isValid(int value) {
        return RouteUnitType.fromNumber(value) != 0;
    }
}
