package com.google.android.libraries.navigation.internal.eb;

import com.google.android.libraries.navigation.R;

/**
 * Holds a dimension resource ID; the pixel size comes from resolving it against the current
 * display metrics.
 */
public final class BlueDotDimens {
    /**
     * Represents the "desired width" for blue dots, scaled to the particular
     * device density.
     */
    public static final int blueDotDesiredWidthDp = R.dimen.mylocation_blue_dot_desired_width_dp;
}
