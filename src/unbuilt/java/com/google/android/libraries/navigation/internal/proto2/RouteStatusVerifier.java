/*
 * Singleton EnumVerifier that accepts an int exactly when RouteStatus.fromNumber returns a value
 * other than 0.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class RouteStatusVerifier implements EnumVerifier {
    /**
     * The only instance this class creates, since its constructor is private.
     */
    static final EnumVerifier INSTANCE = new RouteStatusVerifier();

    private RouteStatusVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.protobuf.EnumVerifier
    public final boolean isInRange(int i) {
        return RouteStatus.fromNumber(i) != 0;
    }
}
