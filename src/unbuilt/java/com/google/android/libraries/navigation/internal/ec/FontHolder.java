package com.google.android.libraries.navigation.internal.ec;

import com.google.android.libraries.navigation.internal.binding.FontSet;
import com.google.android.libraries.navigation.internal.resource.ThemeTextStyle;
import com.google.android.libraries.navigation.internal.resource.TypefaceTextStyle;

/**
 * A global holder for the navigation SDK fonts.
 */
public final class FontHolder {
    /**
     * Text style built from the shared typeface.
     */
    public static final ThemeTextStyle font;

    static {
        // Runs once when the class is initialized, so FontSet.typeface must already be usable at
        // that point.
        font = new TypefaceTextStyle(FontSet.typeface);
    }
}
