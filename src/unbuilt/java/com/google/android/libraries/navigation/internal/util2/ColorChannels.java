/*
 * Extracts 8-bit channels from packed ARGB ints and swaps the red and blue bytes.
 */
package com.google.android.libraries.navigation.internal.util2;

public final class ColorChannels {
    /** Swaps the red and blue channels of an ARGB color. */
    public static int swapRedBlue(int color) {
        int blue = color & 255;
        // Masking after the signed shift drops sign-extended bits. For example, 0xFF112233 becomes
        // 0xFF332211.
        int alphaBits = ((color >> 24) & 255) << 24;
        return ((color >> 16) & 255) | (blue << 16) | alphaBits | (((color >> 8) & 255) << 8);
    }

    /**
     * The unsigned shift alone yields 0 to 255, so no mask is needed.
     */
    public static int alpha(int color) {
        return color >>> 24;
    }

    public static int blue(int color) {
        return color & 255;
    }

    public static int green(int color) {
        return (color >>> 8) & 255;
    }

    public static int red(int color) {
        return (color >>> 16) & 255;
    }
}
