/*
 * Accepts an int only when LaneEnum.fromNumber returns a non-null object for it; the private
 * constructor leaves the static INSTANCE as the only object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.EnumVerifier;

final class LaneVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE;

    static {
        EnumVerifier verifier = new LaneVerifier();
        INSTANCE = verifier;
    }

    private LaneVerifier() {
    }

    @Override
    public final boolean isValid(int value) {
        return LaneEnum.fromNumber(value) != null;
    }
}
