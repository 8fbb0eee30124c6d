/*
 * Immutable text appearance built by TextAppearanceBuilder: a main size and style, a typeface, and
 * separate sizes and styles for preposition and noncritical text. equals compares against any
 * TextAppearance through its accessors, and hashCode mixes the same seven fields in the same
 * order.
 */
package com.google.android.libraries.navigation.internal.turncard;

import android.graphics.Typeface;

final class TurnCardTextAppearance extends TextAppearance {
    private final int nonCriticalTextSize;
    private final int nonCriticalTextStyle;
    private final int prepositionTextSize;
    private final int prepositionTextStyle;
    /**
     * Never null when built by TextAppearanceBuilder, which equals and hashCode require because
     * they call methods on it.
     */
    private final Typeface typeface;
    private final int textSize;
    private final int textStyle;

    /**
     * Six of the seven parameters are ints in size and style pairs, so a swapped pair compiles but
     * stores values in the wrong fields.
     */
    public TurnCardTextAppearance(int textSize, int textStyle, Typeface typeface, int prepositionTextSize, int prepositionTextStyle, int nonCriticalTextSize, int nonCriticalTextStyle) {
        this.textSize = textSize;
        this.textStyle = textStyle;
        this.typeface = typeface;
        this.prepositionTextSize = prepositionTextSize;
        this.prepositionTextStyle = prepositionTextStyle;
        this.nonCriticalTextSize = nonCriticalTextSize;
        this.nonCriticalTextStyle = nonCriticalTextStyle;
    }

    @Override
    public int nonCriticalTextSize() {
        return this.nonCriticalTextSize;
    }

    @Override
    public int nonCriticalTextStyle() {
        return this.nonCriticalTextStyle;
    }

    @Override
    public int prepositionTextSize() {
        return this.prepositionTextSize;
    }

    @Override
    public int prepositionTextStyle() {
        return this.prepositionTextStyle;
    }

    @Override
    public int textSize() {
        return this.textSize;
    }

    @Override
    public int textStyle() {
        return this.textStyle;
    }

    @Override
    public Typeface typeface() {
        return this.typeface;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // null fails the instanceof test and returns false, while any TextAppearance
        // implementation can compare equal.
        if (obj instanceof TextAppearance) {
            TextAppearance textAppearance = (TextAppearance) obj;
            // The typeface is compared with its equals method and the ints with ==.
            if (this.textSize == textAppearance.textSize() && this.textStyle == textAppearance.textStyle() && this.typeface.equals(textAppearance.typeface()) && this.prepositionTextSize == textAppearance.prepositionTextSize() && this.prepositionTextStyle == textAppearance.prepositionTextStyle() && this.nonCriticalTextSize == textAppearance.nonCriticalTextSize() && this.nonCriticalTextStyle == textAppearance.nonCriticalTextStyle()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Chain h = (h * 1000003) ^ value, starting from textSize ^ 1000003; for example, a textSize
     * of 0 starts the chain at 1000003, and overflow wraps silently.
     */
    public int hashCode() {
        return ((((((((((((this.textSize ^ 1000003) * 1000003) ^ this.textStyle) * 1000003) ^ this.typeface.hashCode()) * 1000003) ^ this.prepositionTextSize) * 1000003) ^ this.prepositionTextStyle) * 1000003) ^ this.nonCriticalTextSize) * 1000003) ^ this.nonCriticalTextStyle;
    }

    public String toString() {
        String typefaceText = String.valueOf(this.typeface);
        // The capacity is the length of the typeface text plus a fixed 199.
        StringBuilder sb = new StringBuilder(typefaceText.length() + 199);
        sb.append("TurnCardTextAppearance{textSize=");
        sb.append(this.textSize);
        sb.append(", textStyle=");
        sb.append(this.textStyle);
        sb.append(", typeface=");
        sb.append(typefaceText);
        sb.append(", prepositionTextSize=");
        sb.append(this.prepositionTextSize);
        sb.append(", prepositionTextStyle=");
        sb.append(this.prepositionTextStyle);
        sb.append(", nonCriticalTextSize=");
        sb.append(this.nonCriticalTextSize);
        sb.append(", nonCriticalTextStyle=");
        sb.append(this.nonCriticalTextStyle);
        sb.append("}");
        return sb.toString();
    }
}
