package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.EnumLite;

public enum Side implements EnumLite {
    NONE(0),
    LEFT(1),
    RIGHT(2);

    private final int number;

    Side(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.number);
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number, or null if there is none.
     */
    public static Side forNumber(int value) {
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return LEFT;
            case 2:
                return RIGHT;
            default:
                return null;
        }
    }
}
