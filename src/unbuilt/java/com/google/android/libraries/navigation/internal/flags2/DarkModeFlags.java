/*
 * One boolean switch telling whether dark mode is enabled.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface DarkModeFlags {
    boolean isDarkModeEnabled();
}
