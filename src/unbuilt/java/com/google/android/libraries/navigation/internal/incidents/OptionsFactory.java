/*
 * Produces a resource handle chosen by whether the dark theme is requested.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

public interface OptionsFactory {
   ResourceHandle create(boolean useDarkTheme);
}
