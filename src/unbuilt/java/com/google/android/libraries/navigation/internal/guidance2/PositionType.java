/*
 * Enumerates three position values, each holding the int number that a() returns and that
 * toString() prints instead of the constant's name.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bo_2;

public enum PositionType implements bo_2 {
    POSITION_UNKNOWN(0),
    POSITION_START(1),
    POSITION_END(2);
    
    private final int number;

    PositionType(int i) {
        this.number = i;
    }

    public static PositionType forNumber(int i) {
        if (i == 0) {
            return POSITION_UNKNOWN;
        }
        if (i == 1) {
            return POSITION_START;
        }
        // Any number other than 0, 1 or 2 yields null; for example, forNumber(3) returns null, and
        // PositionTypeVerifier turns that null into false.
        if (i != 2) {
            return null;
        }
        return POSITION_END;
    }

    @Override
    public final int a() {
        return this.number;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.number);
    }
}
