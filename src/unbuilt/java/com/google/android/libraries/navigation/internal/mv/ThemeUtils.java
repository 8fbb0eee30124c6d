/*
 * Helpers for theme attributes. One resolves an attribute through the context's theme, following
 * references, and the other tests whether a resolved value holds a color integer.
 */
package com.google.android.libraries.navigation.internal.mv;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeUtils {
    public static boolean isColorType(TypedValue value)
    {
        int type = value.type;
        return type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    public static TypedValue resolveThemeAttribute(int themeAttr, Context context)
    {
        TypedValue typedvalue = new TypedValue();
        // Throws instead of returning an unfilled TypedValue. The message includes
        // GammaProvider.getResourceName's result for the attribute.
        if (!context.getTheme().resolveAttribute(themeAttr, typedvalue, true)) {
            throw new IllegalArgumentException(String.format("Failed to resolve theme attribute: %s (resolveRefs = %s)", GammaProvider.getResourceName(themeAttr, context), Boolean.valueOf(true)));
        }
        return typedvalue;
    }

}
