package com.google.android.libraries.navigation.internal.settings;

import com.google.android.libraries.navigation.internal.routing.TypefaceOption;

/**
 * An abstract builder providing the ability to set the style of a text piece.
 *
 */
public abstract class StyleOptions {

    /** Creates a new style result with all of the configured properties. */
    public abstract StyleResult build();

    /** Sets whether the text is bold. */
    public abstract void setBold(boolean shouldLiftBold);

    /**
     * Each setter records one property for the next build() call and returns nothing, so calls
     * cannot be chained.
     */
    public abstract void setItalic(boolean shouldLiftItalic);

    public abstract void setUnderline(boolean shouldLiftUnderline);

    public abstract void setStrikethrough(boolean shouldLiftStrikethrough);

    public abstract void setVisible(boolean shouldLiftVisible);

    public abstract void setEnabled(boolean shouldLiftEnabled);

    public abstract void setScale(float s);

    public abstract void setLetterSpacing(float s);

    public abstract void setAllCaps(boolean shouldLiftAllCaps);

    public abstract void setColor(int color);

    /**
     * Size takes an int named dimRes, while scale and letter spacing take floats.
     */
    public abstract void setSize(int dimRes);

    public abstract void setTypeface(TypefaceOption typeface);

    public abstract void setAlignment(int alignment);

    public abstract void setCompact(boolean isCompact);
}
