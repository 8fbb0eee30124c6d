/*
 * Exposes the blank waypoint drawable as a resource id constant.
 */
package com.google.android.libraries.navigation.internal.transitresources;

import com.google.android.libraries.navigation.R;

public final class DrawableResources {
   public static final int waypointBlank = R.drawable.waypoint_blank;
}
