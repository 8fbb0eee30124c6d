/*
 * Singleton EnumVerifier that accepts an int exactly when TripStatus.fromNumber returns something
 * other than 0.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class TripStatusVerifier implements EnumVerifier {
    /**
     * The message info of TripStep refers to this shared instance.
     */
    static final EnumVerifier INSTANCE = new TripStatusVerifier();

    private TripStatusVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.protobuf.EnumVerifier
    public final boolean isInRange(int i) {
        return TripStatus.fromNumber(i) != 0;
    }
}
