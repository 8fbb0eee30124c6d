/*
 * Converts a one-based index to zero-based: 1 becomes 0.
 */
package com.google.android.libraries.navigation.internal.netstats;

public final class IndexUtil {
    public static int toZeroBased(int i) {
        return i - 1;
    }
}
