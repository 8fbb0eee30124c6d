/*
 * Immutable dimension stored as one int in TypedValue's complex format: the unit in the low 4
 * bits, the radix in bits 4 and 5, and a 24-bit mantissa above them. The factories pick unit 1
 * (dip) or 2 (sp). Whole numbers use radix 0, and other values use radix 1, which has 7 fractional
 * bits. Android's TypedValue decoders turn the int into pixels for the Context's display metrics.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.libraries.navigation.internal.math.DoubleRounding;

import java.math.RoundingMode;

public final class DimensionValue implements DimensionSpec {
    /**
     * Packed complex value; it is also the sole basis of equality and hashing.
     */
    private final int value;

    // Packs unit, fraction flag and value into TypedValue's complex dimension format.
    private static int encode(int unit, int fractionMode, int value) {
        // The mantissa is masked to 24 bits, so values outside the signed 24-bit range lose their
        // high bits.
        return unit | (fractionMode << 4) | ((value & 16777215) << 8);
    }

    public static int encodeDouble(int unit, double value) {
        // Whole values are stored exactly; for example, ofDip(8.0) packs to 1 | (8 << 8) = 2049.
        if (DoubleRounding.isWholeNumber(value)) {
            return encode(unit, 0, (int) value);
        }
        // Other values are scaled by 128 and rounded half-even to the nearest 1/128. For example,
        // 1.5 becomes 192 and packs to 1 | 16 | (192 << 8) = 49169, while 0.3 becomes 38.4, which
        // rounds to 38 and decodes as 0.296875.
        return encode(unit, 1, DoubleRounding.roundToInt(value * 128.0d, RoundingMode.HALF_EVEN));
    }

    public static DimensionValue ofDip(double value) {
        return new DimensionValue(encodeDouble(1, value));
    }

    public static DimensionValue ofDipPixels(int value) {
        // Takes a whole number in unit 1 with no fraction bits, the same encoding that ofDip gives
        // for a whole value.
        return new DimensionValue(encode(1, 0, value));
    }

    public static DimensionValue ofSp(double value) {
        return new DimensionValue(encodeDouble(2, value));
    }

    public static DimensionValue ofSpPixels(int value) {
        return new DimensionValue(encode(2, 0, value));
    }

    private DimensionValue(int value) {
        this.value = value;
    }

    @Override
    public final float getPixels(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // complexToDimension decodes the mantissa and radix, then scales by density for dip or by
        // scaledDensity for sp.
        return TypedValue.complexToDimension(this.value, displayMetrics);
    }

    @Override
    public final int getPixelOffset(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // complexToDimensionPixelOffset truncates toward zero.
        return TypedValue.complexToDimensionPixelOffset(this.value, displayMetrics);
    }

    @Override
    public final int getPixelSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // complexToDimensionPixelSize rounds, and turns any nonzero value that would round to 0
        // into 1 or -1 pixel.
        return TypedValue.complexToDimensionPixelSize(this.value, displayMetrics);
    }

    @Override
    public final boolean equals(Object obj) {
        // Because only the packed int is compared, ofDip(2.0) equals ofDipPixels(2): both pack
        // unit 1, radix 0 and mantissa 2.
        return (obj instanceof DimensionValue) && ((DimensionValue) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
