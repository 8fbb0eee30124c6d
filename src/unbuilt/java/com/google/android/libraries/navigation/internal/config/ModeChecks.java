/*
 * True only for mode values 2 and 4; for example, 3 returns false.
 */
package com.google.android.libraries.navigation.internal.config;

public final class ModeChecks {
    public static boolean isTwoOrFour(int mode) {
        return mode == 2 || mode == 4;
    }
}
