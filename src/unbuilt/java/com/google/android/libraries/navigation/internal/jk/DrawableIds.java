/*
 * Constants that alias drawable resource IDs from the library's R class, so other code reaches
 * these icons and the logo through these names.
 */
package com.google.android.libraries.navigation.internal.jk;

import com.google.android.libraries.navigation.R;

public final class DrawableIds {
    public static final int CANCEL_ICON = R.drawable.quantum_ic_cancel_white_24;
    public static final int CHECK_CIRCLE_ICON = R.drawable.quantum_ic_check_circle_black_48;
    public static final int HELP_ICON = R.drawable.quantum_ic_help_black_24;
    public static final int WAZE_LOGO = R.drawable.wazelogo;
}
