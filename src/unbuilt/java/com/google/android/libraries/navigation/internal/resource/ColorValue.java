/*
 * Fixed ARGB color that resolves to the same int for any Context, and wraps it in a single-state
 * ColorStateList when asked.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.content.res.ColorStateList;

public class ColorValue extends Color2 {
    public final int color;

    @Override
    public final int resolve(Context ignored) {
        return this.color;
    }

    @Override
    public final ColorStateList toColorStateList(Context ignored) {
        return ColorStateList.valueOf(this.color);
    }

    public ColorValue(int color) {
        // The boxed color is passed to the superclass as its only element.
        super(new Object[]{Integer.valueOf(color)});
        this.color = color;
    }

    public static ColorValue white() {
        // -1 is 0xFFFFFFFF: full alpha and full red, green and blue.
        return new ColorValue(-1);
    }

    public static ColorValue transparent() {
        return new ColorValue(0);
    }

    public static ColorValue opaque(int color) {
        // Forces the alpha byte to 0xFF and keeps the RGB bits; for example, 0x123456 becomes
        // 0xFF123456.
        return new ColorValue(0xff000000 | color);
    }
}
