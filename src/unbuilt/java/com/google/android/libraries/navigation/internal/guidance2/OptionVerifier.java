/*
 * Accepts an int only when OptionEnum.fromNumber returns a nonzero result for it; the private
 * constructor leaves the static INSTANCE as the only object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.EnumVerifier;

final class OptionVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE;

    static {
        EnumVerifier verifier = new OptionVerifier();
        INSTANCE = verifier;
    }

    private OptionVerifier() {
    }

    @Override
    public final boolean isValid(int value) {
        return OptionEnum.fromNumber(value) != 0;
    }
}
