/*
 * Four float edges of a callout, read through getters that subclasses supply.
 */
package com.google.android.libraries.navigation.internal.od;

/** Bounds of a callout. */
public abstract class CalloutBounds {

    public abstract float getBottom();

    public abstract float getLeft();

    public abstract float getRight();

    public abstract float getTop();
}
