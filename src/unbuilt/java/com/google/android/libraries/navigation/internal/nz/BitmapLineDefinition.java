/*
 * An immutable value that holds a required stroke style and three optional bitmaps: one for the
 * line body and one for each end cap. equals, hashCode and toString give value semantics over
 * those four parts. equals accepts any LineDefinition and reads it through its getters, so two
 * different implementations with equal parts compare equal.
 */
package com.google.android.libraries.navigation.internal.nz;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.messages5.NavigationStep;

public final class BitmapLineDefinition extends LineDefinition {
    private final NavigationStep strokeStyle;
    private final Bitmap lineBitmap;
    private final Bitmap startCapBitmap;
    private final Bitmap endCapBitmap;

    /**
     * Only strokeStyle is checked for null. Any of the three bitmaps may be null, and equals,
     * hashCode and toString all handle that case.
     */
    public BitmapLineDefinition(NavigationStep strokeStyle, Bitmap lineBitmap, Bitmap startCapBitmap, Bitmap endCapBitmap) {
        if (strokeStyle == null) {
            throw new NullPointerException("Null strokeStyle");
        } else {
            this.strokeStyle = strokeStyle;
            this.lineBitmap = lineBitmap;
            this.startCapBitmap = startCapBitmap;
            this.endCapBitmap = endCapBitmap;
        }
    }

    @Override
    public final Bitmap getEndCapBitmap() {
        return this.endCapBitmap;
    }

    @Override
    public final Bitmap getLineBitmap() {
        return this.lineBitmap;
    }

    @Override
    public final Bitmap getStartCapBitmap() {
        return this.startCapBitmap;
    }

    @Override
    public final NavigationStep getStrokeStyle() {
        return this.strokeStyle;
    }

    /**
     * Parts are compared in order: style, line, start cap, end cap. A null on one side must be
     * matched by a null on the other, and the first mismatch returns false at once.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LineDefinition) {
            LineDefinition that = (LineDefinition) o;
            if (this.strokeStyle.equals(that.getStrokeStyle())) {
                Bitmap bitmap = this.lineBitmap;
                if (bitmap == null) {
                    if (that.getLineBitmap() != null) {
                        return false;
                    }
                } else if (!bitmap.equals(that.getLineBitmap())) {
                    return false;
                }

                bitmap = this.startCapBitmap;
                if (bitmap == null) {
                    if (that.getStartCapBitmap() != null) {
                        return false;
                    }
                } else if (!bitmap.equals(that.getStartCapBitmap())) {
                    return false;
                }

                bitmap = this.endCapBitmap;
                if (bitmap == null) {
                    return that.getEndCapBitmap() == null;
                } else {
                    return bitmap.equals(that.getEndCapBitmap());
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        NavigationStep style = this.strokeStyle;
        int styleHash;
        // Mutable messages are hashed directly; immutable ones cache their hash.
        if (style.G()) {
            styleHash = style.n();
        } else {
            styleHash = style.ak;
            if (styleHash == 0) {
                styleHash = style.n();
                style.ak = styleHash;
            }
        }
        Bitmap line = this.lineBitmap;
        int lineHash = line == null ? 0 : line.hashCode();
        Bitmap startCap = this.startCapBitmap;
        // Each part is folded in as h = (h * 1000003) ^ partHash, and a null bitmap contributes 0.
        // With all three bitmaps null, the result is (styleHash ^ 1000003) * 1000003 * 1000003 *
        // 1000003 in wrapping int arithmetic.
        int result = (((styleHash ^ 1000003) * 1000003 ^ lineHash) * 1000003
                ^ (startCap == null ? 0 : startCap.hashCode())) * 1000003;
        Bitmap endCap = this.endCapBitmap;
        return result ^ (endCap != null ? endCap.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Bitmap endCap = this.endCapBitmap;
        Bitmap startCap = this.startCapBitmap;
        Bitmap line = this.lineBitmap;
        // Only strokeStyle is converted up front, because it is known to be non-null. The bitmaps
        // go through append, which prints a null as "null".
        String style = this.strokeStyle.toString();
        return (new StringBuilder("BitmapLineDefinition{strokeStyle=")).append(style).append(", lineBitmap=")
                .append(line).append(", startCapBitmap=").append(startCap).append(", endCapBitmap=")
                .append(endCap).append("}").toString();
    }
}
