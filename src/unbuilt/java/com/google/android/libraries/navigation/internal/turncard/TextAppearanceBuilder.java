/*
 * Mutable builder for TurnCardTextAppearance. Six int setters each store a value and OR a distinct
 * flag into initBits, while the typeface counts as set once it is non-null. build checks both
 * conditions, then passes every field to the constructor.
 */
package com.google.android.libraries.navigation.internal.turncard;

import android.graphics.Typeface;

final class TextAppearanceBuilder extends TextAppearanceBuilderBase {
    /**
     * Flags: 1 textSize, 2 textStyle, 4 prepositionTextSize, 8 prepositionTextStyle, 16
     * nonCriticalTextSize, 32 nonCriticalTextStyle; 63 means all six are set.
     */
    private byte initBits;
    private int nonCriticalTextSize;
    private int nonCriticalTextStyle;
    private int prepositionTextSize;
    private int prepositionTextStyle;
    private Typeface typeface;
    private int textSize = 0;
    private int textStyle = 0;

    public TextAppearanceBuilder() {
    }

    @Override
    public final TextAppearance build() {
        // All six required size and style bits must be set, and a typeface given.
        if (this.initBits != 63 || this.typeface == null) {
            // Missing names follow the order textSize, textStyle, typeface, then the preposition
            // and noncritical fields. For example, after only setTextSize and setTypeface,
            // initBits is 1 and the message names the other five int fields.
            StringBuilder sb = new StringBuilder();
            if ((this.initBits & 1) == 0) {
                sb.append(" textSize");
            }
            if ((this.initBits & 2) == 0) {
                sb.append(" textStyle");
            }
            if (this.typeface == null) {
                sb.append(" typeface");
            }
            if ((this.initBits & 4) == 0) {
                sb.append(" prepositionTextSize");
            }
            if ((this.initBits & 8) == 0) {
                sb.append(" prepositionTextStyle");
            }
            if ((this.initBits & 16) == 0) {
                sb.append(" nonCriticalTextSize");
            }
            if ((this.initBits & 32) == 0) {
                sb.append(" nonCriticalTextStyle");
            }
            throw new IllegalStateException("Missing required properties:" + ((Object) sb));
        }
        // The argument order must match TurnCardTextAppearance's constructor, where the sizes and
        // styles are all ints, so a swapped pair would compile unnoticed.
        return new TurnCardTextAppearance(this.textSize, this.textStyle, this.typeface, this.prepositionTextSize, this.prepositionTextStyle, this.nonCriticalTextSize, this.nonCriticalTextStyle);
    }

    @Override
    public final void setNonCriticalTextSize(int nonCriticalTextSize) {
        this.nonCriticalTextSize = nonCriticalTextSize;
        this.initBits = (byte) (this.initBits | 16);
    }

    @Override
    public final void setNonCriticalTextStyle(int nonCriticalTextStyle) {
        this.nonCriticalTextStyle = nonCriticalTextStyle;
        this.initBits = (byte) (this.initBits | 32);
    }

    @Override
    public final void setPrepositionTextSize(int prepositionTextSize) {
        this.prepositionTextSize = prepositionTextSize;
        this.initBits = (byte) (this.initBits | 4);
    }

    @Override
    public final void setPrepositionTextStyle(int prepositionTextStyle) {
        this.prepositionTextStyle = prepositionTextStyle;
        this.initBits = (byte) (this.initBits | 8);
    }

    @Override
    public final void setTextSize(int textSize) {
        this.textSize = textSize;
        this.initBits = (byte) (this.initBits | 1);
    }

    @Override
    public final void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        this.initBits = (byte) (this.initBits | 2);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // Rejecting null keeps the typeface non-null once set, which TurnCardTextAppearance's
        // equals and hashCode depend on; a rejected call leaves any earlier typeface in place.
        if (typeface != null) {
            this.typeface = typeface;
            return;
        }
        throw new NullPointerException("Null typeface");
    }
}
