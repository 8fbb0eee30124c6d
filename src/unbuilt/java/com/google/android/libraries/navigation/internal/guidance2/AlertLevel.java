package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.EnumLite;

public enum AlertLevel implements EnumLite {
    ALERT(0),
    WARNING(1),
    INFORMATION(2),
    CRITICAL(3);

    public final int number;

    AlertLevel(int number) {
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
    public static AlertLevel forNumber(int value) {
        switch (value) {
            case 0:
                return ALERT;
            case 1:
                return WARNING;
            case 2:
                return INFORMATION;
            case 3:
                return CRITICAL;
            default:
                return null;
        }
    }
}
