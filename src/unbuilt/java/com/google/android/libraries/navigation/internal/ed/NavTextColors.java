/*
 * Holds a single text color resource ID, copied from R.color, for secondary navigation text.
 */
package com.google.android.libraries.navigation.internal.ed;

import com.google.android.libraries.navigation.R;

public final class NavTextColors {
    public static final int navigationSecondaryText = R.color.navigation_secondary_text;
}
