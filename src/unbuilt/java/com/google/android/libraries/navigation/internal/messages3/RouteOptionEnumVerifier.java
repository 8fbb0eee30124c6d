/*
 * Supplies one shared EnumVerifier that accepts a number only when RouteOptionEnum.forNumber
 * returns non-zero for it.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class RouteOptionEnumVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE = new RouteOptionEnumVerifier();
    private RouteOptionEnumVerifier() {
    }
    @Override
    public final boolean isInRange(int number) {
        int value = RouteOptionEnum.forNumber(number);
        // Zero marks an unknown input: isInRange(1) gets 2 and passes, while isInRange(2) gets 0
        // and fails.
        boolean valid = value != 0;
        return valid;
    }
}
