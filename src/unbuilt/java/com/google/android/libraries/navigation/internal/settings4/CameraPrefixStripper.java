/*
 * Strips a leading prefix from a string by dropping as many characters as the fixed "Camera_" has,
 * which is seven.
 */
package com.google.android.libraries.navigation.internal.settings4;

import com.google.android.libraries.navigation.internal.functional.Function3;

public final class CameraPrefixStripper implements Function3 {
    public final String prefix = "Camera_";

    // The prefix is fixed; the argument is not used.
    public CameraPrefixStripper(String prefix) {
    }

    @Override
    public final Object apply(Object obj) {
        String name = (String) obj;
        int i = SettingsRegistry.flags;
        // The cut uses only the length and never checks the text, so "Camera_Zoom" gives "Zoom". A
        // string shorter than seven characters makes substring throw
        // StringIndexOutOfBoundsException.
        return name.substring(this.prefix.length());
    }
}
