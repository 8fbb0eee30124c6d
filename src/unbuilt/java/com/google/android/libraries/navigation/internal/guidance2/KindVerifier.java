/*
 * Accepts an int only when KindEnum.fromNumber returns a nonzero result for it; the private
 * constructor leaves the static INSTANCE as the only object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.EnumVerifier;

final class KindVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE;

    static {
        EnumVerifier verifier = new KindVerifier();
        INSTANCE = verifier;
    }

    private KindVerifier() {
    }

    @Override
    public final boolean isValid(int value) {
        return KindEnum.fromNumber(value) != 0;
    }
}
