package com.google.android.libraries.navigation.internal.od;

import com.google.android.libraries.navigation.internal.yi.ez_2;

/**
 * A callout.
 */
public abstract class Callout {

    /** Returns the ID of the callout. */
    public abstract CalloutId getId();

    /** Returns the screen bounds of the callout. */
    public abstract ez_2 getScreenBounds();
}
