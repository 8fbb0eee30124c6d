/*
 * Treats a number as in range when Side.forNumber maps it, which happens for 0, 1 and 2;
 * RouteAlert lists this singleton.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class SideVerifier implements EnumVerifier {
    final static EnumVerifier INSTANCE;

    private SideVerifier() {}

    @Override
    public final boolean isInRange(int number) {
        return Side.forNumber(number) != null;
    }

    static {
        INSTANCE = new SideVerifier();
    }
}
