/*
 * Enum check whose isInRange accepts a number only if Mode.forNumber returns nonzero for it; the
 * single instance is shared.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Internal;

final class ModeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier instance = new ModeVerifier();

    private ModeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return Mode.forNumber(number) != 0;
    }
}
