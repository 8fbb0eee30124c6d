/*
 * Exposes the dark-mode flag for transit line spans as a boolean resource id.
 */
package com.google.android.libraries.navigation.internal.transitresources;

import com.google.android.libraries.navigation.R;

public final class BoolResources {
   public static final int transitLineSpanDarkMode = R.bool.transit_line_span_dark_mode;
}
