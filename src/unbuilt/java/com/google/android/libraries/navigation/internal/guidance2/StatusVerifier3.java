/*
 * Accepts exactly the wire numbers 0 and 1, because StatusCode.forNumber returns 0 for every other
 * int; Route hands INSTANCE to its RawMessageInfo.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.EnumVerifier;

final class StatusVerifier3 implements EnumVerifier {
    static final EnumVerifier INSTANCE;

    static {
        EnumVerifier verifier = new StatusVerifier3();
        INSTANCE = verifier;
    }

    private StatusVerifier3() {
    }

    @Override
    public final boolean isValid(int value) {
        return StatusCode.forNumber(value) != 0;
    }
}
