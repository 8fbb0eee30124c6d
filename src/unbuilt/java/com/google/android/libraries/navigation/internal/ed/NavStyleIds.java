/*
 * Exposes seven style ids as int fields, each copied from R.style. Each field name lower-cases the
 * first letter of its source name, so navBoldTextAppearance reads R.style.NavBoldTextAppearance.
 */
package com.google.android.libraries.navigation.internal.ed;

import com.google.android.libraries.navigation.R;

public final class NavStyleIds {
    public static final int navBoldTextAppearance = R.style.NavBoldTextAppearance;
    public static final int navQuBody1TextAppearance = R.style.NavQuBody1TextAppearance;
    public static final int navQuSubhead2TextAppearance = R.style.NavQuSubhead2TextAppearance;
    public static final int navQuSubheadTextAppearance = R.style.NavQuSubheadTextAppearance;
    public static final int navQuTitle2TextAppearance = R.style.NavQuTitle2TextAppearance;
    public static final int navQuTitleTextAppearance = R.style.NavQuTitleTextAppearance;
    public static final int navSpeedometerTextAppearance = R.style.NavSpeedometerTextAppearance;
}
