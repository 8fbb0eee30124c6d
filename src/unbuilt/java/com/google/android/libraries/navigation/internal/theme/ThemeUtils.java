/*
 * Declares a final class with no fields or methods.
 */
package com.google.android.libraries.navigation.internal.theme;

public final class ThemeUtils {

}
