/*
 * Names five layout resource IDs from R.layout for the generic exit, the step cue and three
 * notification views. Pass each one to a LayoutInflater or to RemoteViews to build the view tree.
 */
package com.google.android.libraries.navigation.internal.ed;

import com.google.android.libraries.navigation.R;

public final class NavLayouts {
    public static final int navigationGenericexitInternal = R.layout.navigation_genericexit_internal;
    
    public static final int navigationStepcueviewInternal = R.layout.navigation_stepcueview_internal;
    
    public static final int navExpandedNotification = R.layout.nav_expanded_notification;
    
    public static final int navLockscreenNotification = R.layout.nav_lockscreen_notification;
    
    public static final int navHeadsUpNotification = R.layout.nav_heads_up_notification;
}
