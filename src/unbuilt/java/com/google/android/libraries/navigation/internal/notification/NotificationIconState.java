/*
 * Mutable holder for a color resource id, a large bitmap and a route icon style; all three start
 * unset, as 0 or null.
 */
package com.google.android.libraries.navigation.internal.notification;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.guidance.Maneuvers.ManeuverStyle;

public final class NotificationIconState {
    public int colorResId;
    public Bitmap largeIcon;
    public ManeuverStyle routeIconType;

    public NotificationIconState() {
    }
}
