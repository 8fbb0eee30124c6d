/*
 * Enum verifier used in Range's schema; isInRange accepts a number only when Status.forNumber
 * gives a nonzero result.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Internal;

final class StatusVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier instance = new StatusVerifier();

    private StatusVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return Status.forNumber(number) != 0;
    }
}
