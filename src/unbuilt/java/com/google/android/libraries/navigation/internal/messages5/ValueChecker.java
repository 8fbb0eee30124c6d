/*
 * Accepts an int as valid exactly when ValueFlags.forNumber returns non-zero for it, through one
 * shared instance created at class load.
 */
package com.google.android.libraries.navigation.internal.messages5;

final class ValueChecker implements com.google.android.libraries.navigation.internal.protobuf.EnumVerifier {
    static final com.google.android.libraries.navigation.internal.protobuf.EnumVerifier INSTANCE;

    private ValueChecker() {
    }

    static {
        INSTANCE = new ValueChecker();
    }

    @Override
    public final boolean isInRange(int value) {
        return ValueFlags.forNumber(value) != 0;
    }
}
