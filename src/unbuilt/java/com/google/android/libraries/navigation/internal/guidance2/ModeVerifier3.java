/*
 * Accepts an int only when ModeEnum.fromNumber returns a nonzero result for it; the private
 * constructor leaves the static INSTANCE as the only object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.EnumVerifier;

final class ModeVerifier3 implements EnumVerifier {
    static final EnumVerifier INSTANCE;

    static {
        EnumVerifier verifier = new ModeVerifier3();
        INSTANCE = verifier;
    }

    private ModeVerifier3() {
    }

    @Override
    public final boolean isValid(int value) {
        return ModeEnum.fromNumber(value) != 0;
    }
}
