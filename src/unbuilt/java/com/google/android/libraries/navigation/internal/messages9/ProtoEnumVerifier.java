/*
 * Accepts an enum number only when ImageSetEntry.forNumber maps it to a nonzero result;
 * ConfigMessage's schema array uses its single instance.
 */
package com.google.android.libraries.navigation.internal.messages9;

import com.google.android.libraries.navigation.internal.proto.EnumValueVerifier;

final class ProtoEnumVerifier implements EnumValueVerifier {
    static final EnumValueVerifier INSTANCE = new ProtoEnumVerifier();

    private ProtoEnumVerifier() {
    }

    @Override
    public final boolean isValid(int value) {
        return ImageSetEntry.forNumber(value) != 0;
    }
}
