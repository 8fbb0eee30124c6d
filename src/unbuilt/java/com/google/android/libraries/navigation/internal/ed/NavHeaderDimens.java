/*
 * Names three header-height dimension resource IDs from R.dimen. Each is only an ID, so resolve it
 * through Resources to get a pixel size.
 */
package com.google.android.libraries.navigation.internal.ed;

import com.google.android.libraries.navigation.R;

public final class NavHeaderDimens {
    public static final int navigationHeaderWithGrippyHeight =
        R.dimen.navigation_header_with_grippy_height;
    public static final int navigationUniformHeaderHeight = R.dimen.navigation_uniform_header_height;
    public static final int navigationSteppedHeaderHeight = R.dimen.navigation_stepped_header_height;
}
