/*
 * Enum range check used by message schemas: a number counts as valid only when
 * AssignmentAdapter.forNumber returns something other than 0 for it.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Internal;

final class KindVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier instance = new KindVerifier();

    private KindVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return AssignmentAdapter.forNumber(number) != 0;
    }
}
