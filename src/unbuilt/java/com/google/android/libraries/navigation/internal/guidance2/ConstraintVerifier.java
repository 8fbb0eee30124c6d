/*
 * Answers range checks for one enum field by asking Constraint.forNumber and accepting any number
 * for which it returns a nonzero value.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class ConstraintVerifier implements EnumVerifier {
    final static EnumVerifier INSTANCE;

    private ConstraintVerifier() {}

    @Override
    public final boolean isInRange(int number) {
        return Constraint.forNumber(number) != 0;
    }

    static {
        INSTANCE = new ConstraintVerifier();
    }
}
