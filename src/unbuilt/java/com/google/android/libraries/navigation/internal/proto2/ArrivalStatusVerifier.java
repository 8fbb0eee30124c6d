/*
 * Singleton EnumVerifier that accepts an int exactly when ArrivalStatus.fromNumber returns
 * something other than 0.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class ArrivalStatusVerifier implements EnumVerifier {
    /**
     * Shared instance; the private constructor means no other is created here.
     */
    static final EnumVerifier INSTANCE = new ArrivalStatusVerifier();

    private ArrivalStatusVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.protobuf.EnumVerifier
    public final boolean isInRange(int i) {
        return ArrivalStatus.fromNumber(i) != 0;
    }
}
