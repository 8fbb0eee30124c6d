/*
 * Mutable holder for an anchor and left and right point handles, with two mode constants that are
 * not read here.
 */
package com.google.android.libraries.navigation.internal.pathing;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

public final class LabelOptions {
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    public LabelAnchor anchor;
    public ResourceHandle leftPoints;
    public ResourceHandle rightPoints;
}
